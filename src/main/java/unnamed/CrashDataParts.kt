package unnamed

import android.app.ActivityManager
import android.content.Context
import android.os.Environment
import android.os.Process
import com.google.firebase.crashlytics.internal.common.CommonUtils
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport

// Small pieces for the search list repository's crash-reporting kind where the Crashlytics class
// it copied keeps the step private; each builds the report part through the public builders.

typealias ThreadInfoFrame = CrashlyticsReport.Session.Event.Application.Execution.Thread.Frame

/** One cause of a crash with its trimmed stack, wrapping the cause below it. */
class TrimmedThrowable(
    val kind: Int,
    val localizedMessage: String?,
    val className: String,
    val frames: Array<StackTraceElement>,
    val cause: TrimmedThrowable?,
)

/** The processes of this app that the event lists, and the details of one process. */
object ProcessDetailsProvider {
    fun getAppProcessDetails(context: Context): List<ProcessInfo> {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val uid = context.applicationInfo.uid
        val defaultName = context.applicationInfo.processName
        return manager.runningAppProcesses.orEmpty().filter { it.uid == uid }.map {
            ProcessInfo.builder().setProcessName(it.processName).setPid(it.pid).setImportance(it.importance)
                .setDefaultProcess(it.processName == defaultName).build()
        }
    }

    fun buildProcessDetails(processName: String, pid: Int, importance: Int): ProcessInfo =
        ProcessInfo.builder().setProcessName(processName).setPid(pid).setImportance(importance)
            .setDefaultProcess(false).build()
}

fun ThreadInfo(importance: Int, name: String, frames: List<ThreadInfoFrame>): ThreadInfo =
    ThreadInfo.builder().setImportance(importance).setName(name).setFrames(frames).build()

fun SignalInfo(address: Long, code: String, name: String): CrashlyticsReport.Session.Event.Application.Execution.Signal =
    CrashlyticsReport.Session.Event.Application.Execution.Signal.builder().setAddress(address).setCode(code).setName(name).build()

fun ExecutionData(
    threads: List<ThreadInfo>,
    exception: CrashlyticsReport.Session.Event.Application.Execution.Exception,
    appExitInfo: CrashlyticsReport.ApplicationExitInfo?,
    signal: CrashlyticsReport.Session.Event.Application.Execution.Signal,
    binaries: List<CrashlyticsReport.Session.Event.Application.Execution.BinaryImage>,
): CrashlyticsReport.Session.Event.Application.Execution =
    CrashlyticsReport.Session.Event.Application.Execution.builder().setThreads(threads).setException(exception)
        .apply { appExitInfo?.let { setAppExitInfo(it) } }.setSignal(signal).setBinaries(binaries).build()

object CrashDataParts {
    /** The report frames of a stack; the frames of the crashing thread carry the importance given. */
    fun threadFrames(frames: Array<StackTraceElement>, importance: Int): List<ThreadInfoFrame> = frames.map {
        val line = if (it.isNativeMethod) 0L else maxOf(it.lineNumber, 0).toLong()
        ThreadInfoFrame.builder().setImportance(importance).setPc(line)
            .setSymbol(it.className + "." + it.methodName).setFile(it.fileName ?: "").setOffset(line).build()
    }

    /** The exception section: the outermost cause with the causes below it. */
    fun exceptionInfo(trimmed: TrimmedThrowable, depth: Int): CrashlyticsReport.Session.Event.Application.Execution.Exception {
        val builder = CrashlyticsReport.Session.Event.Application.Execution.Exception.builder()
            .setType(trimmed.className).apply { trimmed.localizedMessage?.let { setReason(it) } }
            .setFrames(threadFrames(trimmed.frames, 4)).setOverflowCount(0)
        trimmed.cause?.let { builder.setCausedBy(exceptionInfo(it, depth + 1)) }
        return builder.build()
    }

    /** The app's own binary image, named by its package and identified by its build id. */
    fun binaryImages(appData: AppData): List<CrashlyticsReport.Session.Event.Application.Execution.BinaryImage> = listOf(
        CrashlyticsReport.Session.Event.Application.Execution.BinaryImage.builder().setBaseAddress(0).setSize(0)
            .setName(appData.packageName).setUuid(appData.buildId).build()
    )

    /** The device section: memory and disk in use and the screen orientation. */
    fun deviceInfo(context: Context, orientation: Int): DeviceStats {
        val ramUsed = CommonUtils.calculateTotalRamInBytes(context) - CommonUtils.calculateFreeRamInBytes(context)
        val diskUsed = CommonUtils.calculateUsedDiskSpaceInBytes(Environment.getDataDirectory().path)
        return DeviceStats.builder().setBatteryLevel(null).setBatteryVelocity(0)
            .setProximityOn(CommonUtils.getProximitySensorEnabled(context)).setOrientation(orientation)
            .setRamUsed(ramUsed).setDiskUsed(diskUsed).build()
    }
}

typealias ThreadInfo = CrashlyticsReport.Session.Event.Application.Execution.Thread
