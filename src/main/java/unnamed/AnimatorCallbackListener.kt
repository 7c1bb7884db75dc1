package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.ralletix.spareroomuk.R
import com.ralletix.ui.screen.MainActivity

/** Once the bottom bar's animation has ended, tells the user the search was saved, just above the bar. */
class AnimatorCallbackListener(val bottomNav: View, val activity: MainActivity) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        val layout = (activity.binding!! as MainActivityBinding).parentCoordinatorLayout
        Snackbar.make(layout, R.string.search_saved, Snackbar.LENGTH_SHORT).setAnchorView(bottomNav).show()
    }
}
