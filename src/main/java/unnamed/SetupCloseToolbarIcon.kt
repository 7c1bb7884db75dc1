package unnamed

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment

/** Gives [toolbar] the [withIcon] navigation icon, which leaves the screen as a back press does. */
fun Fragment.setupCloseToolbar(toolbar: Toolbar, withIcon: Int) {
    toolbar.setNavigationIcon(withIcon)
    toolbar.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
}
