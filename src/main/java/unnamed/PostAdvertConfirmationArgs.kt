package unnamed

import com.ralletix.model.business.AdvertPostedInfo
import java.io.Serializable

/**
 * Opens the post advert confirmation screen for the advert in [info]; [isModify] when an existing
 * advert was changed.
 */
data class PostAdvertConfirmationArgs(val info: AdvertPostedInfo?, val isModify: Boolean) : Serializable
