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

    /**
     * The kind chooses which activity-scoped object is returned; many kinds repeat the same store,
     * extras or factory lookup.
     */
    override fun invoke(): Any? {
        val activity = this.activity
        return when (kind) {
            0 -> activity.getViewModelStore()
            1 -> activity.getDefaultViewModelCreationExtras()
            2 -> activity.getViewModelStore()
            3 -> activity.getDefaultViewModelCreationExtras()
            4 -> activity.getViewModelStore()
            5 -> activity.getDefaultViewModelCreationExtras()
            // The factory reads the launch intent's extras, so missing extras give it a null
            // default.
            6 -> SavedStateViewModelFactory(
                activity.application,
                activity,
                activity.intent?.extras
            )
            // Kind 7 reports that the activity is fully drawn; kind 8 wraps that as a callback
            // with the report executor.
            7 -> activity.reportFullyDrawn()
            8 -> ReportingHolder(
                activity.reportExecutor,
                ActivityViewModelProvider2(activity, 7)
            )
            9 -> {
                val callback = BackCallbackHolder(ActivityTask(activity, 1))

                // On API 33 and above the back callback is registered through a lifecycle
                // observer, and that registration is posted to the main thread when the call comes
                // from another thread. Below 33 the callback is returned without registration.
                if (Build.VERSION.SDK_INT >= 33) {
                    if (Looper.myLooper() != Looper.getMainLooper()) {
                        Handler(Looper.getMainLooper()).post(DelayedAction(activity, 21, callback))
                    } else {
                        val owner = BackInvokeCallback(callback, 0, activity)
                        activity.lifecycleRegistry.addObserver(owner)
                    }
                }

                return callback
            }
            10 -> activity.getViewModelStore()
            11 -> activity.getDefaultViewModelCreationExtras()
            12 -> activity.getViewModelStore()
            13 -> activity.getDefaultViewModelCreationExtras()
            14 -> activity.getDefaultViewModelProviderFactory()
            15 -> activity.getViewModelStore()
            16 -> activity.getDefaultViewModelCreationExtras()
            17 -> activity.getDefaultViewModelProviderFactory()
            18 -> activity.getViewModelStore()
            19 -> activity.getDefaultViewModelCreationExtras()
            20 -> activity.getDefaultViewModelProviderFactory()
            21 -> activity.getViewModelStore()
            22 -> activity.getDefaultViewModelCreationExtras()
            23 -> activity.getDefaultViewModelProviderFactory()
            24 -> activity.getViewModelStore()
            25 -> activity.getDefaultViewModelCreationExtras()
            26 -> activity.getViewModelStore()
            27 -> activity.getDefaultViewModelCreationExtras()
            28 -> activity.getViewModelStore()
            else -> activity.getDefaultViewModelCreationExtras()
        }

    }
}
