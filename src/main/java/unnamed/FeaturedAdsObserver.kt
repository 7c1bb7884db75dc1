/*
 * Observer that updates a FeaturedAdsHostFragment's tabs binding, with `variant` choosing which
 * stream it serves. Variant 0 takes FeaturedAdsState values. FeaturedAdsInfoState shows the
 * divider and info bar and fills the bar's left, middle and right texts with its title,
 * description and summary. FeaturedAdsEmpty hides both views, and any other state changes nothing.
 * Every other variant treats the value as PageChanged and moves the pager.
 */
package unnamed

import android.view.View
import com.ralletix.ui.screen.fads.FeaturedAdsHostFragment
import com.ralletix.ui.widget.InfoBarView
import unnamed.TabsHostFragmentBinding as FeaturedAdsBinding
import com.ralletix.ui.widget.TextView

class FeaturedAdsObserver(val fragment: FeaturedAdsHostFragment, val variant: Int) : EventConsumer2 {

    /**
     * Reads fragment.binding on every call, so this must only fire while the fragment's view
     * exists, or the !! throws.
     */
    override fun onChanged(o: Any?) {
        when (variant) {
            0 -> {
                val l = o as FeaturedAdsState
                if (l is FeaturedAdsInfoState) {
                    val divider: View = (fragment.binding!! as FeaturedAdsBinding).divider
                    ViewUtils2.show(divider)
                    val infoView: InfoBarView = (fragment.binding!! as FeaturedAdsBinding).infoView
                    ViewUtils2.show(infoView)
                    val ed = fragment.binding!! as FeaturedAdsBinding
                    val title = l.title
                    val infoBar = ed.infoView
                    (infoBar.binding.txtLeft as TextView).setText(title)
                    val infoBinding = infoBar.binding
                    (infoBinding.txtMiddle as TextView).setText(l.description)
                    (infoBinding.txtRight as TextView).setText(l.summary)
                } else if (l is FeaturedAdsEmpty) {
                    val divider: View = (fragment.binding!! as FeaturedAdsBinding).divider
                    ViewUtils2.hide(divider)
                    val infoView: InfoBarView = (fragment.binding!! as FeaturedAdsBinding).infoView
                    ViewUtils2.hide(infoView)
                }
            }
            else -> {
                val j = o as PageChanged
                // Moves to page index 1, the second page, with smooth scrolling turned off.
                if (j is PageChanged) {
                    (fragment.binding!! as FeaturedAdsBinding).pager.setCurrentItem(1, false)
                }
            }
        }
    }
}
