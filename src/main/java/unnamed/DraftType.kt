package unnamed

import java.io.Serializable

/** Which kind of advert a draft is for: a room, a whole property or a room wanted. */
sealed class DraftType : Serializable

/** A room offered; a [basic] listing asks only the essential questions. */
data class RoomDraftType(val basic: Boolean = false) : DraftType()

class WholePropertyDraftType : DraftType() {
    override fun equals(other: Any?): Boolean = other is WholePropertyDraftType

    override fun hashCode(): Int = 1

    override fun toString(): String = "WholeProperty"
}

class RoomWantedDraftType : DraftType() {
    override fun equals(other: Any?): Boolean = other is RoomWantedDraftType

    override fun hashCode(): Int = 2

    override fun toString(): String = "RoomWanted"
}
