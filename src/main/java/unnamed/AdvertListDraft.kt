package unnamed

import java.io.Serializable

/** The advert list screen's saved state: what it shows, whether it loads, and a choice waiting for confirmation. */
class AdvertListDraft : Serializable {
    var state: Any? = null
    var loading = false
    var refreshing = false
    var pendingChoice: Any? = null
}
