package unnamed

import android.view.View

/**
 * A toolbar's navigation click: runs [navigationAction], or goes back in [fragment] when there is none.
 */
class NavigationClickHandler(
    val navigationAction: BackPressedLeaf?,
    val kind: Int,
    val fragment: BaseFragment2
) : View.OnClickListener {

    override fun onClick(view: View) {
        navigationAction?.invoke() ?: fragment.onBackPressed()
    }
}
