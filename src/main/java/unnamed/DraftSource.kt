package unnamed

import java.io.Serializable

/** Where a draft advert is opened from; travels with the draft screen's arguments. */
interface DraftSource : Serializable {

    /** The drafts listed among the user's own adverts. */
    object MyAdverts : DraftSource {
        private fun readResolve(): Any = MyAdverts
    }

    companion object : Serializable {
        @JvmField
        val MY_ADVERTS: DraftSource = MyAdverts
    }
}
