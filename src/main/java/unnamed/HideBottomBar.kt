package unnamed

import android.view.View
import androidx.fragment.app.Fragment
import com.ralletix.spareroomuk.R

/** Hides the main screen's bottom navigation while [view] is attached, and shows it again when it goes. */
fun Fragment.hideBottomBar(view: View) {
    val bar = requireActivity().findViewById<View?>(R.id.bottomNavigationView) ?: return
    bar.visibility = View.GONE
    view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            bar.visibility = View.GONE
        }

        override fun onViewDetachedFromWindow(v: View) {
            bar.visibility = View.VISIBLE
        }
    })
}
