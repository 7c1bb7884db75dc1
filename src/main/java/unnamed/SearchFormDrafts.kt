package unnamed

import java.io.Serializable

// Drafts of the room-wanted advert form steps and the adverts they are filled from.

/** The household type field of the seekers step. */
data class HouseholdTypeInput(val field: InputField, val type: HouseholdType?) : Serializable

/** The gender field of the seekers step. */
data class GenderInput(val field: InputField, val gender: Gender?) : Serializable

/** The seekers step of a room-wanted advert. */
class SeekerDetailsDraft(
    var type: HouseholdTypeInput,
    var gender: GenderInput,
    var minAge: InputField,
    var maxAge: InputField,
    var occupation: Serializable?,
    var smoker: Boolean?,
    var hasPets: Boolean?,
    var firstName: String?,
    var interests: List<Any?>?,
    var buddyUp: Boolean?,
    var isCouple: Boolean,
) : Serializable {
    /** How many people the advert is for: one, two for a couple, three or more for a group. */
    fun occupantCount(): Int = when (type.type) {
        is CoupleHousehold -> 2
        is GroupHousehold -> 3
        else -> 1
    }
}

/** The room and budget step of a room-wanted advert. */
class RoomPreferencesDraft(
    var budgetField: InputField,
    var budget: BudgetSelection,
    var roomSize: RoomSize?,
    var householdType: HouseholdType,
    var amenities: Amenities,
) : Serializable

/** A room-wanted advert, as the form steps read it. */
interface RoomWantedAd {
    val minAge: Int?
    val maxAge: Int?
    val gender: Gender?
    val occupation: Serializable?
    val smoker: Boolean?
    val hasPets: Boolean?
    val firstName: String?
    val buddyUp: Boolean?
    val isCouple: Boolean
    val budget: BudgetSelection?
    val roomSize: RoomSize?
    val amenities: Amenities?

    fun householdType(): HouseholdType
}

/** A room-offered advert, as the availability step reads it. */
interface OfferedRoomAd {
    val shortLets: Boolean
    val flexibleDates: Boolean
}
