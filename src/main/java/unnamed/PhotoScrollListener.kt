package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.ralletix.ui.screen.ProfileFragment

/**
 * Scrolling of the profile's photo strip: the overlay colour follows the scroll, and the page
 * number and the selected photo follow the photo that settles in view.
 */
class PhotoScrollListener(val kind: Int, val fragment: ProfileFragment) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            fragment.updatePageNumber(RecyclerView.NO_POSITION)
            fragment.updateSelectedPhoto()
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        fragment.setupPalette()
    }
}
