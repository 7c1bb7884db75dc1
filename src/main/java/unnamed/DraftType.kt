package unnamed

import java.io.Serializable

/** Which kind of advert a draft is for: a room, a whole property or a room wanted. */
sealed class DraftType : Serializable {
    /** The context the draft was started from, kept with the draft. */
    abstract val status: ValueWrapper2?

    /** True for a basic room listing. */
    open val enabled: Boolean get() = false

    val isOffered: Boolean get() = this !is RoomWantedDraftType
}

/** A room offered; a [basic] listing asks only the essential questions. */
data class RoomDraftType(val basic: Boolean = false, override val status: ValueWrapper2? = null) : DraftType() {
    override val enabled: Boolean get() = basic
}

data class WholePropertyDraftType(override val status: ValueWrapper2? = null) : DraftType()

data class RoomWantedDraftType(override val status: ValueWrapper2? = null) : DraftType()

/** The posting flow's screens in the order this type shows them, as the draft state store orders them. */
val DraftType.screenOrder: ScreenOrder
    get() = when (this) {
        is RoomDraftType -> AdvertScreenOrder(false, basic)
        is WholePropertyDraftType -> AdvertScreenOrder(false, false)
        is RoomWantedDraftType -> AdvertScreenOrder(false)
    }
