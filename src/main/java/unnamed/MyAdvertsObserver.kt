package unnamed

import android.content.Intent
import androidx.lifecycle.Observer
import com.ralletix.model.business.AdvertInfo
import com.ralletix.model.business.advert.offered.AdOffered
import com.ralletix.ui.screen.legacy.MyAdActivity

/**
 * Observers of MyAdvertsFragment: kind 0 the list state (rows shown, refreshing stopped, a failure
 * shown as a message), kind 1 the list handler's one-off events (a failure shown as a message, an
 * advert card's destination opened as the advert's own screen),
 * kinds 2 and 3 results from other screens, after which the list is loaded again.
 */
class MyAdvertsObserver(private val fragment: MyAdvertsFragment, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> when (value) {
                is MyAdvertsLoaded -> {
                    fragment.hideRefreshing()
                    // The paging tab shows the page rows; the other tab every advert row.
                    fragment.getAdapter().submitList(if (fragment.useCamera) value.pagedRows else value.advertRows)
                }
                is MyAdvertsErrorState -> {
                    fragment.hideRefreshing()
                    fragment.showMessage(value.error.message)
                }
            }
            1 -> when (value) {
                is Throwable -> fragment.showMessage(value.message)
                is NavigateEvent3 -> value.destination.consume()?.let { openAdvert(it.advert.id) }
            }
            else -> if (value != null) fragment.getViewModel().quotaModel.reloadList()
        }
    }

    /** Opens the advert [id] of the list's rows in MyAdActivity, whose result reloads the list. */
    private fun openAdvert(id: String) {
        val advert = fragment.getAdapter().currentList.filterIsInstance<AdvertItemWrapper2>()
            .firstOrNull { it.advertItem.advert.id == id }?.advertItem?.advert ?: return
        fragment.imagePickerLauncher.launch(
            Intent(fragment.requireContext(), MyAdActivity::class.java)
                .putExtra("advert_info", AdvertInfo.fromAdvert(advert))
                .putExtra("type", if (advert is AdOffered) "offered" else "wanted")
        )
    }
}
