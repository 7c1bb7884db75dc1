/*
 * Supplies activity-owned objects on demand to code that takes a no-argument function, with kind
 * choosing the result: the view model store, default creation extras, the default factory, a
 * saved-state factory, a fully-drawn report, a reporting holder or a back-callback holder. Each
 * call site uses its own kind, so several kinds return the same object.
 */
package unnamed

import android.os.Build
import android.os.Handler
import android.os.Looper

import androidx.activity.ComponentActivity
import androidx.lifecycle.SavedStateViewModelFactory

import kotlin.jvm.internal.Lambda

class ActivityViewModelProvider2(
    private val activity: ComponentActivity,
    private val kind: Int
) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        val activity = this.activity
        return when (kind) {
            0 -> activity.viewModelStore
            1 -> activity.defaultViewModelCreationExtras
            2 -> activity.viewModelStore
            3 -> activity.defaultViewModelCreationExtras
            4 -> activity.viewModelStore
            5 -> activity.defaultViewModelCreationExtras
            // The factory gets the activity's intent extras as default arguments, and these may be
            // null.
            6 -> SavedStateViewModelFactory(
                activity.application,
                activity,
                activity.intent?.extras
            )
            7 -> activity.reportFullyDrawn()
            // Passes a kind-7 instance, so the holder gets a function that reports the activity as
            // fully drawn.
            8 -> ReportingHolder(
                activity.reportExecutor,
                ActivityViewModelProvider2(activity, 7)
            )
            9 -> {
                val callback = BackCallbackHolder(ActivityTask(activity, 1))

                // Registration only happens on API 33 and later; older versions get the holder
                // without it.
                if (Build.VERSION.SDK_INT >= 33) {
                    // Lifecycle observers must be added on the main thread, so other threads post
                    // the registration to the main looper.
                    if (Looper.myLooper() != Looper.getMainLooper()) {
                        Handler(Looper.getMainLooper()).post(DelayedAction(activity, 21, callback))
                    } else {
                        val owner = BackInvokeCallback(callback, 0, activity)
                        activity.lifecycleRegistry.addObserver(owner)
                    }
                }

                return callback
            }
            10 -> activity.viewModelStore
            11 -> activity.defaultViewModelCreationExtras
            12 -> activity.viewModelStore
            13 -> activity.defaultViewModelCreationExtras
            14 -> activity.defaultViewModelProviderFactory
            15 -> activity.viewModelStore
            16 -> activity.defaultViewModelCreationExtras
            17 -> activity.defaultViewModelProviderFactory
            18 -> activity.viewModelStore
            19 -> activity.defaultViewModelCreationExtras
            20 -> activity.defaultViewModelProviderFactory
            21 -> activity.viewModelStore
            22 -> activity.defaultViewModelCreationExtras
            23 -> activity.defaultViewModelProviderFactory
            24 -> activity.viewModelStore
            25 -> activity.defaultViewModelCreationExtras
            26 -> activity.viewModelStore
            27 -> activity.defaultViewModelCreationExtras
            28 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }

    }
}
