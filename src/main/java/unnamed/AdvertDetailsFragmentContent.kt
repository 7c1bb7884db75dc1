package unnamed

import android.view.View
import com.ralletix.ui.screen.AdvertDetailsFragment

/** Shows or hides the advert's content below the app bar. */
fun AdvertDetailsFragment.setContentVisible(visible: Boolean) {
    (binding!! as AdvertDetailsBinding).contentRoot.visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

/** Whether the advert shown is an offered room (not a wanted advert), as the screen's arguments say. */
val AdvertDetailsFragment.isRoomAdvert: Boolean get() = getAdvertArgs()?.offered == true
