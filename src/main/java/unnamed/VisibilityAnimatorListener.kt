/*
 * When an animation ends, records on the bottom navigation view's visible tag whether it is now
 * shown: mode 0 stores false, and any other mode stores true.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.ralletix.spareroomuk.R

class VisibilityAnimatorListener(
    val owner: MainNavigationBar,
    val mode: Int
) : AnimatorListenerAdapter() {
   override fun onAnimationEnd(animation: Animator) {
      when (mode) {
         0 -> {
            this.owner.bottomNavView.setTag(R.id.visible_tag, false)
         }
         else -> {
            this.owner.bottomNavView.setTag(R.id.visible_tag, true)
         }
      }
   }
}
