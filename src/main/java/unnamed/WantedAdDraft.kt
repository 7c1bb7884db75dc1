package unnamed

import java.io.Serializable

/** How many seekers of each sex a room-wanted advert is for. */
typealias SeekerCounts = Gender

/** The budget of a room-wanted advert and the period it is per. */
data class WantedBudget(val amount: Int?, val period: PricePerUnit) : Serializable

/** The room a room-wanted advert asks for, beyond the room sizes. */
data object SingleOrDoubleRoom : Serializable
data object TwoRooms : Serializable

/** The sex the seekers would like their flatmates to be. */
typealias PreferredGender = FieldType
typealias FemaleGender = FemaleOnly
typealias MaleGender = MaleOnly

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
    /** The draft itself, whose availability and summary the advert mappers read. */
    val record: ReadOnlyDraft,
) : Serializable {
    /** The room-wanted draft [draft] as the post-advert steps filled it in; what they do not ask is left unset. */
    constructor(draft: RoomWantedDraft) : this(
        seekers = draft.gender,
        minAge = draft.minimumAge.text?.toIntOrNull(),
        maxAge = draft.maximumAge.text?.toIntOrNull(),
        shareType = null,
        isSimplified = draft.enabled,
        smokes = false,
        hasPets = false,
        interests = null,
        interestedInMeetingOtherSeekers = false,
        firstName = null,
        lastName = null,
        email = null,
        budget = WantedBudget(draft.budget.text?.toIntOrNull(), draft.billingPeriod),
        roomRequirement = draft.roomRequirement,
        areCouple = false,
        amenities = WantedAmenities(),
        flatmatePreferences = WantedFlatmatePreferences(draft.preferredGender, draft.minAgeReq, draft.maxAgeReq, null, null, null),
        areas = draft.areas.filterIsInstance<PostAdvertArea>(),
        defaultAreaId = null,
        record = draft,
    )
}
