package unnamed

import java.io.Serializable

/** The listing a saved-adverts list is shown for and the sort and folder chosen on its options sheet; the list's state is saved under [key]. */
data class DraftSnapshot(val listing: AdvertReference, val buyer: ResultsListOptions) : Serializable {
    companion object {
        const val key = "savedAdvertsDraft"
    }
}
