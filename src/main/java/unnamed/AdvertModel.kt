package unnamed

import java.io.Serializable

sealed interface AdvertModel : Serializable {
    val id: String
    val title: String?
    var status: String?
    val statusLabel: String?
    val trackingKey: String?
    val extras: Any?
    val summary: String?
    val isActive: Boolean
    val advertType: String?
    val photoUrl: String?

    fun id(): String = id

    fun advertId(): String = id

    fun status(): String? = status

    fun statusLabel(): String? = statusLabel

    fun advertType(): String? = advertType

    fun photo(): String? = photoUrl

    fun hasTrackingKey(): Boolean = trackingKey != null
}
