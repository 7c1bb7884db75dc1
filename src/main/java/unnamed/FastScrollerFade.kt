package unnamed

import android.animation.ValueAnimator

/**
 * A list fast scroller's show/hide animation: its state (0 hidden, 1 showing, 2 shown, 3 hiding)
 * and the animator that fades it.
 */
class FastScrollerFade(@JvmField val showHideAnimator: ValueAnimator) {
    @JvmField var animationState = 0
}
