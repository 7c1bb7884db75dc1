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

    fun getId(): String = advertId

    fun id(): String = advertId

    fun advertId(): String = advertId

    fun status(): String? = status

    fun statusLabel(): String? = statusLabel

    fun advertType(): String? = advertType

    fun photo(): String? = photoUrl

    fun hasTrackingKey(): Boolean = trackingKey != null
}
