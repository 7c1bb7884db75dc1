/*
 * Returns a colour, drawable, Boolean or Unit picked by id, and most ids just read a colour or
 * drawable resource from the fragment. Ids 7 and 9 act on the fragment instead of only reading a
 * resource. Any id outside 0 to 14 falls through to the final colour.
 */
package unnamed

import com.ralletix.spareroomuk.R
import com.ralletix.ui.screen.AdvertDetailsFragment

/**
 * Supplies colours, drawables and actions for an [AdvertDetailsFragment], selected by [id].
 */
class ViewModelInitializer(private val fragment: AdvertDetailsFragment, private val id: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (id) {
            0 -> return fragment.getColor(R.color.astronaut_blue_to_swamp)
            1 -> return fragment.getColor(R.color.transparent)
            2 -> return fragment.getColor(R.color.orient)
            3 -> return fragment.getColor(R.color.white_to_alice_blue)
            4 -> return fragment.getColor(R.color.white_80)
            5 -> return fragment.getDrawableSupportCompat(R.drawable.ic_report)
            6 -> return fragment.getDrawableSupportCompat(R.drawable.ic_report_white_with_shadow)
            // Yields true only when the view is ready and the message bar is visible. In that case
            // blank input is cleared, and any other text dispatches an unsent-message event.
            7 -> {
                val canSendMessage = if (fragment.isViewReady()) {
                    fragment.binding.run {
                        if (messageBottomBar.isVisible()) {
                            if (messageInput.text.isNullOrBlank()) {
                                fragment.clearMessageInput()
                            } else {
                                fragment.advertViewModel.dispatch(ActivityResult(UkEvent.UNSENT_MESSAGE))
                            }

                            true
                        } else {
                            false
                        }
                    }
                } else {
                    false
                }
                return canSendMessage
            }
            8 -> return fragment.getColor(R.color.mineshaft)
            // Updates the photo state and the palette only on compact screens, and returns Unit
            // either way.
            9 -> {
                if (fragment.isCompactScreen) {
                    fragment.updateCurrentPhotoState()
                    fragment.setupPalette()
                }
                return Unit
            }
            // Ids 10 and 13 tint their icons with the same colour, and they resolve it through the
            // host activity rather than the fragment.
            10 -> return ViewUtils3.getTintedDrawable(R.drawable.ic_report, fragment.hostActivity, R.color.dust_grey_to_tower_grey)
            11 -> return fragment.getDrawableSupportCompat(R.drawable.ic_close)
            12 -> return fragment.getDrawableSupportCompat(R.drawable.ic_close_white_with_shadow)
            13 -> return ViewUtils3.getTintedDrawable(R.drawable.ic_close, fragment.hostActivity, R.color.dust_grey_to_tower_grey)
            14 -> return fragment.getColor(R.color.gallery_to_blue_charcoal)
            else -> return fragment.getColor(R.color.dust_grey_to_swamp)
        }
    }
}
