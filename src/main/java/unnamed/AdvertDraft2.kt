package unnamed

import java.io.Serializable

/** The advert details screen's state, kept in the saved state under "savedDraft". */
class AdvertDraft2(
    val origin: String,
    val advertId: String,
    var showPromotion: Boolean,
    var offered: Boolean,
    val searchId: String?,
    var retryWithOtherType: Boolean,
    val openedFromList: Boolean,
    val shouldMarkViewed: Boolean,
) : Serializable {
    lateinit var advert: AdvertModel
    var messages: Any? = null
    @set:JvmName("assignInterest") var interest: Any? = null
    var isSaving = false
    var isSendingMessage = false
    var isSendingInterest = false
    var isUpdatingVisibility = false

    // Counts changes made to the advert in place, so a state built after one differs from before.
    var version = 0


    fun update() {
        version++
    }

    fun setInterest(value: Any?) {
        interest = value
        update()
    }

    /** Set before navigating away; the advert is refetched when it is found on return. */
    var marker: Marker? = null
}
