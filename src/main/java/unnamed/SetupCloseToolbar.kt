package unnamed

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment

/** Shows [title] on [toolbar] with the [closeIcon] navigation icon, which runs [onClose]. */
fun Fragment.setupCloseToolbar(toolbar: Toolbar, title: String?, closeIcon: Int, onClose: () -> Unit) {
    toolbar.title = title
    toolbar.setNavigationIcon(closeIcon)
    toolbar.setNavigationOnClickListener { onClose() }
}
