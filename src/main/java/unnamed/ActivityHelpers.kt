package unnamed

import androidx.activity.ComponentActivity
import androidx.activity.addCallback

/** Hooks an activity's back press to an action. */
object ActivityHelpers {
    fun register(activity: ComponentActivity, action: ActivityAction, enabled: Int) {
        activity.onBackPressedDispatcher.addCallback(activity, enabled == 1) { action.run() }
    }
}
