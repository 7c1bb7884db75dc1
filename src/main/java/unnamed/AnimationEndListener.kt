package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/** Clears the owner's running animator (its `secondary`) when that animator ends. */
class AnimationEndListener(val kind: Int, private val owner: AdvertRepository) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        if (owner.secondary === animation) {
            owner.secondary = null
        }
    }
}
