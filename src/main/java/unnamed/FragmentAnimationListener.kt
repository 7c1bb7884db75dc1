/*
 * Posts a TaskRunnable built from the container, view and callback to the container once a
 * fragment view's animation ends. The work therefore runs later on the container's message queue,
 * not inside the animation's end callback.
 */
package unnamed

import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import java.util.Objects

class FragmentAnimationListener(
    val fragmentManager: ChangeInfo,
    val container: ViewGroup,
    val view: View,
    val callback: AnimationCallback
) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation) {
        if (Log.isLoggable("FragmentManager", 2)) {
            Objects.toString(fragmentManager)
        }
    }

    override fun onAnimationEnd(animation: Animation) {
        container.post(TaskRunnable(container, view, callback, 7))
        if (Log.isLoggable("FragmentManager", 2)) {
            Objects.toString(fragmentManager)
        }
    }

    /**
     * Repeats need no handling.
     */
    override fun onAnimationRepeat(animation: Animation) {
    }
}
