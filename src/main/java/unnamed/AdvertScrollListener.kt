package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.ralletix.ui.screen.AdvertDetailsFragment

/**
 * Scrolling on the advert details screen: [kind] 1 is the photo strip (page number and current photo
 * follow the photo that settles in view), 0 the details list (the bar colours fade with the scroll).
 */
class AdvertScrollListener(val fragment: AdvertDetailsFragment, val kind: Int) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (kind == 1 && newState == RecyclerView.SCROLL_STATE_IDLE) {
            fragment.updatePageNumber(RecyclerView.NO_POSITION)
            fragment.updateCurrentPhotoState()
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (kind == 0 && recyclerView.height > 0) {
            val change = minOf(1f, recyclerView.computeVerticalScrollOffset().toFloat() / recyclerView.height)
            fragment.updateBarColors(change, false)
        }
    }
}
