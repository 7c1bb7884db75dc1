/*
 * Finishes a view transition when its animator ends. It ends the transition on the container,
 * applies the target state when adding, and marks the effect complete on its operation.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.util.Log
import android.view.View
import android.view.ViewGroup
import java.util.Objects

class FragmentTransitionListener(
    val container: ViewGroup,
    val viewToAnimate: View,
    val isAdding: Boolean,
    val operation: TransitionOperation,
    val effect: AnimationEffect
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(anim: Animator) {
        container.endViewTransition(viewToAnimate)
        // Only an adding operation applies the target state; removals skip it.
        if (isAdding) {
            operation.targetState.applyTo(viewToAnimate, container)
        }
        (effect.animationInfo.operation as TransitionOperation).completeEffect(effect)
        if (Log.isLoggable("FragmentManager", 2)) {
            Objects.toString(operation)
        }
    }
}
