package unnamed

import java.io.Serializable

/** The listing and buyer a saved-adverts list is shown for; the list's state is saved under [key]. */
data class DraftSnapshot(val listing: AdvertReference, val buyer: Any?) : Serializable {
    companion object {
        const val key = "savedAdvertsDraft"
    }
}
