package unnamed

import java.io.Serializable

/** How a property to let is furnished. */
sealed interface FurnishingType : Serializable
data object Furnished : FurnishingType
data object PartFurnished : FurnishingType
data object Unfurnished : FurnishingType

/** The seven extras the room details step of an offered advert toggles. */
data class Amenities2(
    val parking: Boolean,
    val garden: Boolean,
    val balcony: Boolean,
    val garage: Boolean,
    val livingRoom: Boolean,
    val disabledAccess: Boolean,
    val broadband: Boolean,
) : Serializable

/** The room details step of an offered advert, kept in the saved state as "savedDraft". */
data class RoomDetailsDraft(
    val isEditing: Boolean,
    val hasFurnishing: Boolean,
    var propertyType: Any?,
    var amenities: Amenities2,
    var furnishing: Any?,
    var customPropertyType: InputField,
    var roomCount: Int,
    var rooms: MutableList<*>,
    var firstExtra: InputField,
    var secondExtra: InputField,
    val roomsAvailable: Int?,
    val isWholeProperty: Boolean?,
    val availability: Any?,
    var showFurnishingError: Boolean = false,
) : Serializable
