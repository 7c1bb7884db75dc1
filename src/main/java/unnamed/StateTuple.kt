package unnamed

import android.animation.ValueAnimator

/** A state set and the animator run when a view enters it. */
class StateTuple(@JvmField val specs: IntArray, @JvmField val animator: ValueAnimator)
