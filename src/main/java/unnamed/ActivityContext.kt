/*
 * Wraps an Android Context to answer package-manager queries, tell whether the calling process is
 * an instant app, read app settings after they are initialized, and start the emoji data load on a
 * background thread. The constructor picks the context that every member uses: the Short overload
 * keeps the context it is given, while the Int overload mostly swaps in the application context.
 */
package unnamed

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Binder
import android.os.Process
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class ActivityContext : EmojiDataLoader {

    @JvmField
    val context: Context

    constructor(context: Context, overloadMarker: Short) {
        this.context = context
    }

    constructor(context: Context, mode: Int) {
        // Modes 2 and 3 and any unlisted value all store the application context.
        when (mode) {
            2 -> this.context = context.applicationContext
            3 -> {
                val applicationContext: Context = context.applicationContext
                this.context = applicationContext
            }
            // Mode 5 keeps the given context instead of the application context.
            5 -> {
                Checks.notNull(context)
                this.context = context
            }
            else -> this.context = context.applicationContext
        }
    }

    /**
     * Flags come before the package name, the reverse of the PackageManager order; a package that
     * is not installed throws NameNotFoundException.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun getApplicationInfo(i: Int, s: String): ApplicationInfo {
        return context.packageManager.getApplicationInfo(s, i)
    }

    @Throws(PackageManager.NameNotFoundException::class)
    fun getPackageInfo(i: Int, s: String): PackageInfo {
        return context.packageManager.getPackageInfo(s, i)
    }

    override fun initialize(callback: CreateCampaignResult) {
        val threadFactory = EmojiThreadFactory("EmojiCompatInitializer")
        // There is at most one worker, which exits after 15 idle seconds, and the task also
        // receives the executor.
        val executor = ThreadPoolExecutor(0, 1, 15, TimeUnit.SECONDS, LinkedBlockingDeque(), threadFactory)
        executor.allowCoreThreadTimeOut(true)
        executor.execute(TaskRunnable(this, callback, executor, 9))
    }

    fun isCallerInstantApp(): Boolean {
        // A call from this same process is checked locally; otherwise the caller's package name is
        // looked up, and a missing name gives false.
        return if (Binder.getCallingUid() == Process.myUid()) {
            InstantAppCheck.isInstantApp(context)
        } else {
            val targetPackage: String? = context.packageManager.getNameForUid(Binder.getCallingUid())
            targetPackage?.let(context.packageManager::isInstantApp) ?: false
        }
    }

    val settings: AppSettings
        get() = AppServices.getInstance(context, null, null).settings.also {
            AppServices.ensureInitialized(it)
        }
}
