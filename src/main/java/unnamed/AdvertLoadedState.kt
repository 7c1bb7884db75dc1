package unnamed

import com.ralletix.model.business.Session

/**
 * Holds a loaded advert with its details; expiryInfo may be null.
 */
internal class AdvertLoadedState(
    val advert: Advert,
    val stats: AdvertDetails2,
    val enabled: Boolean,
    val visible: Boolean,
    val expiryState: String,
    val expiryInfo: Session?,
) : ManageAdvertState
