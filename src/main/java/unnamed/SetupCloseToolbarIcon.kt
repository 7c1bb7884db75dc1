package unnamed

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment

/** Gives [toolbar] the [withIcon] navigation icon, which closes the screen's activity. */
fun Fragment.setupCloseToolbar(toolbar: Toolbar, withIcon: Int) {
    toolbar.setNavigationIcon(withIcon)
    toolbar.setNavigationOnClickListener { requireActivity().finish() }
}
