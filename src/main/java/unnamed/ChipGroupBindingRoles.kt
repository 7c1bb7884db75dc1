package unnamed

import android.view.View
import androidx.compose.animation.core.FloatAnimationSpec
import com.google.android.gms.tasks.TaskCompletionSource
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface

/** Receives the result a remote task call completes with. */
typealias ResultSink = TaskCompletionSource<Any?>

/** A connected Play services client a remote call runs on. */
interface ServiceClient

/** Writes protobuf fields of a message; each write function takes the field number and the value. */
interface Serializer

/** Told once the thing it waits for is ready. */
interface ReadyCallback {
    fun onReady()
}

/** Takes one value handed to it. */
interface ItemConsumer {
    fun consume(value: Any?)
}

/** Told the outcome of a request. */
interface OutcomeListener {
    fun onResult(value: Any?)
}

/** An accessibility action on a view; true when it was handled. */
interface ViewAction {
    fun advancePage(v: View): Boolean
}

/** Told when a future fails. */
interface FutureResultCallback {
    fun onFailure(e: Throwable)
}

/** Follows a moving position: set while it moves, flushed when it settles. */
interface ProgressTarget {
    fun setIndex(i: Int)

    fun flush()
}

/** Told when the task it waits for was cancelled or the work it tracks is over. */
interface TaskCanceledListener {
    fun finish()
}

/** The features and boundary interfaces the installed WebView provider offers. */
interface WebViewProviderSource {
    fun getFeatures(): Array<String>

    fun getStatics(): StaticsBoundaryInterface

    fun getWebkitToCompatConverter(): WebkitToCompatConverterBoundaryInterface
}

/** A call that runs on a connected Play services client and completes [rd]. */
interface RemoteCall {
    fun doExecute(km: ServiceClient, rd: ResultSink)
}

/** The animation spec for each animated dimension. */
interface AnimationSpecSource {
    fun get(i: Int): FloatAnimationSpec
}

/** Moves a text selection end to an offset while the pointer drags; true when the selection moved. */
interface TextSelectionObserver {
    fun seekTo(l: Long, x: SelectionMode): Boolean

    fun seekToNoCallback(l: Long, x: SelectionMode): Boolean
}

/** Gives the view it stands for. */
interface ViewSource {
    fun getView(): View
}

/** A Play services API the service locator hands out. */
interface ServiceApi

/** A request sent to a Play services service inside a parcel. */
interface ServiceRequest : android.os.Parcelable

object IoHelper {
    /** Closes [closeable], ignoring a null one and any failure to close. */
    fun closeQuietly(closeable: java.io.Closeable?) {
        try {
            closeable?.close()
        } catch (ignored: Exception) {
        }
    }
}

/** A toolbar standing in for the action bar, and the window callback its menu reports to. */
class ToolbarPanelHost(val toolbar: androidx.appcompat.widget.Toolbar, val windowCallback: android.view.Window.Callback)
