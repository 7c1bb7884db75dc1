package unnamed

import java.io.Serializable

/** An advert of either kind, offered (a room or property) or wanted (someone looking). */
sealed interface AdvertModel : Serializable {
    val advertId: String
    val title: String?
    var status: String?
    val statusLabel: String?
    val trackingKey: String?
    val extras: Any?
    val summary: String?
    val isActive: Boolean
    val advertType: String?
    val photoUrl: String?

    /** The user's own note on this advert. */
    fun setNote(note: String)

    /** The advertiser to contact, or null when unknown. */
    fun contactId(): String?

    fun getId(): String = advertId

    fun id(): String = advertId

    fun advertId(): String = advertId

    fun status(): String? = status

    fun statusLabel(): String? = statusLabel

    fun advertType(): String? = advertType

    fun photo(): String? = photoUrl

    fun hasTrackingKey(): Boolean = trackingKey != null

    fun getFeaturedFlag(): String?

    fun getBoldFlag(): String?

    fun getEarlyBirdFlag(): String?
}
