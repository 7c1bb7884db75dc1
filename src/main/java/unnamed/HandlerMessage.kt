package unnamed

import com.ralletix.spareroomuk.R

/** Messages a posting step handler shows on its screen, with their text. */
enum class HandlerMessage(val textRes: Int) {
    /** One room was taken off the advert. */
    ROOMS_REDUCED(R.string.subtracted_one_room),
}
