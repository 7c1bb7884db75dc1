package unnamed

import android.view.View
import com.google.android.material.appbar.MaterialToolbar
import com.ralletix.spareroomuk.R

/** setupToolbar whose navigation icon runs [onDrawerClicked]. */
fun BaseFragment2.setupToolbar(
    rootView: View?,
    title: String = "",
    navigationIcon: Int = R.drawable.ic_back,
    navigationAction: BackPressedLeaf? = null,
    onDrawerClicked: () -> Unit
) {
    setupToolbar(rootView, title, navigationIcon = navigationIcon, navigationAction = navigationAction)
    rootView?.findViewById<MaterialToolbar>(R.id.toolbar)?.setNavigationOnClickListener { onDrawerClicked() }
}
