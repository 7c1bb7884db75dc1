package unnamed

import java.io.Serializable

/** The kind of advert a user posts: a room offered, a whole property, or a room wanted. */
sealed class AdvertType : Serializable

class RoomOfferedType : AdvertType() {
    override fun equals(other: Any?): Boolean = other is RoomOfferedType

    override fun hashCode(): Int = javaClass.hashCode()
}

data class WholePropertyType(val id: String?) : AdvertType()

class RoomWantedType : AdvertType() {
    override fun equals(other: Any?): Boolean = other is RoomWantedType

    override fun hashCode(): Int = javaClass.hashCode()
}
