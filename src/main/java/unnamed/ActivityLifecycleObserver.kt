/*
 * Reacts to lifecycle events of a ComponentActivity, with kind choosing between two behaviours.
 * Kind 0 cancels pending input events on the decor view when the activity stops. Any other kind
 * runs teardown when the activity is destroyed.
 */
package unnamed

import androidx.activity.ComponentActivity

class ActivityLifecycleObserver(
    val activity: ComponentActivity,
    val kind: Int
) : LifecycleEventListener {
    override fun onLifecycleEvent(source: LifecycleSource, event: LifecycleEvent) {
        when (kind) {
            0 -> {
                if (event == LifecycleEvent.ON_STOP) {
                    activity.window?.peekDecorView()?.cancelPendingInputEvents()
                }
            }
            else -> {
                if (event == LifecycleEvent.ON_DESTROY) {
                    activity.e.b = null
                    // The h().a() call runs only on a final destroy, not during a configuration
                    // change such as a rotation.
                    if (!activity.isChangingConfigurations) {
                        activity.h().a()
                    }
                    val executor = activity.X
                    val host = executor.activity
                    host.window.decorView.removeCallbacks(executor)
                    host.window.decorView.viewTreeObserver.removeOnDrawListener(executor)
                }
            }
        }
    }
}
