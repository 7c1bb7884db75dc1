package unnamed

import java.io.Serializable

/** How many seekers of each sex a room-wanted advert is for. */
data class SeekerCounts(private val femaleCount: Int, private val maleCount: Int, private val otherCount: Int) : Serializable {
    fun females(): Int = femaleCount
    fun males(): Int = maleCount
    fun others(): Int = otherCount
}

/** The budget of a room-wanted advert and the period it is per. */
data class WantedBudget(val amount: Int?, val period: PricePerUnit) : Serializable

/** The room a room-wanted advert asks for, beyond the room sizes. */
data object SingleOrDoubleRoom : Serializable
data object TwoRooms : Serializable

/** The sex the seekers would like their flatmates to be. */
sealed interface PreferredGender : Serializable
data object FemaleGender : PreferredGender
data object MaleGender : PreferredGender

/** The amenities a room-wanted advert asks for. */
data class WantedAmenities(
    val balcony: Boolean = false,
    val disabledAccess: Boolean = false,
    val ensuite: Boolean = false,
    val furnished: Boolean = false,
    val garage: Boolean = false,
    val garden: Boolean = false,
    val broadband: Boolean = false,
    val offStreetParking: Boolean = false,
    val livingRoom: Boolean = false,
    val washingMachine: Boolean = false,
) : Serializable

/** The flatmates the seekers of a room-wanted advert would like. */
data class WantedFlatmatePreferences(
    val gender: PreferredGender?,
    val minAge: Int?,
    val maxAge: Int?,
    val shareType: ShareType?,
    val smoking: Boolean?,
    val pets: Boolean?,
) : Serializable

/** A room-wanted advert being written, as the repository sends it to the server. */
data class WantedAdDraft(
    val seekers: SeekerCounts?,
    val minAge: Int?,
    val maxAge: Int?,
    val shareType: ShareType?,
    val isSimplified: Boolean,
    val smokes: Boolean,
    val hasPets: Boolean,
    val interests: String?,
    val interestedInMeetingOtherSeekers: Boolean,
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val budget: WantedBudget?,
    val roomRequirement: Serializable?,
    val areCouple: Boolean,
    val amenities: WantedAmenities?,
    val flatmatePreferences: WantedFlatmatePreferences?,
    val areas: List<PostAdvertArea>?,
    val defaultAreaId: String?,
    val availableFrom: java.time.LocalDate? = null,
    val daysAvailable: String? = null,
    val minTerm: Int? = null,
    val maxTerm: Int? = null,
    val title: String? = null,
    val description: String? = null,
) : Serializable
