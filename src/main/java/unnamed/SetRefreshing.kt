package unnamed

import android.view.View
import com.ralletix.ui.screen.fads.FeaturedAdsAdvertDetailsFragment

/** Takes the focus off the list's fields before a row's click is handled. */
fun FeaturedAdsAdvertDetailsFragment.setRefreshing(view: View?) {
    binding.recyclerView.findFocus()?.clearFocus()
}
