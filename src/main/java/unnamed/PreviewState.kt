package unnamed

import com.ralletix.model.business.advert.AbstractAd
import java.io.Serializable

/** The advert draft handed to the preview screen; [advert] is the offered or wanted advert drawn from it. */
class PreviewState(val advert: AbstractAd) : Serializable {
    /** The screen that opened the preview, handed back in the draft request. */
    var caller: Any? = null

    /** Whether the refreshed advert is read from the limited (tracking-free) list. */
    var limitAdTracking: Boolean = false
}
