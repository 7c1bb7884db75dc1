package unnamed

import java.io.Serializable
import java.time.ZonedDateTime

/**
 * The draft of a room or whole-property advert as the post-advert steps fill it in. The fields the
 * wanted advert shares (availability, terms, basic flag) sit in [StoredRecord].
 */
class ShortLetDraft(var isWholeProperty: Boolean = false) : StoredRecord() {
    var advertId: String? = null
    var propertyType: PropertyType? = null
    var isFlatShare: Boolean = false
    var isStudio: Boolean = false
    /** The extras the property offers: none ticked until some are. */
    var amenities: AmenitiesDraft? = AmenitiesDraft(false, false, false, false, false, false, false)

    var advertiserType: AdvertiserType? = null
    var companyName: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var email: String? = null

    var postcode: String? = null
    var neighbourhoodId: String? = null
    var addressUuid: String? = null
    var streetName: String? = null

    var wholePropertyPrice: PriceInfo? = null
    var securityDeposit: Int? = null
    var furnishing: Any? = null
    var rooms: List<ResultFilter>? = null
    var roomsInProperty: Int? = null
    /** How many rooms the advert lists. */
    val roomCount: Int get() = rooms?.size ?: 0
    /** The rooms an advert can list: as many as the property has. */
    val maxRoomCount: Int? get() = roomsInProperty
    /** A notice for the rooms step, such as RoomsReduced after a room was taken off the list. */
    var roomsNotice: Any? = null
    var feesApply: Boolean? = null
    var bills: Any? = null

    var existingFlatmates: ExistingFlatmates? = null
    var hasLgbtqFlatmates: Boolean = false
    var hasSmokers: Boolean = false
    var hasPets: Boolean = false
    var shareType: ShareType? = null
    var minAge: Int? = null
    var maxAge: Int? = null
    var nationality: String? = null
    var languageId: String? = null
    var interests: String? = null

    /** The new flatmate wanted: no gender and none of the toggles picked until some are. */
    var flatmatePreferences: PreferencesSelection? = PreferencesSelection(null, null)
    var minAgeReq: Int? = null
    var maxAgeReq: Int? = null

    var daysOfWeekHidden: Boolean = false
    var shortLetsConsidered: Boolean = false
    var isNegotiable: Boolean = false
    var photos: List<Any> = emptyList()

    fun isLiveInLandlord(): Boolean = advertiserType is LiveInLandlord

    val flagged: Boolean get() = flag == true

    val options: List<Any>? get() = photos

    var rentSplit: Any? = null
    var extraSettings: ExtraSettings? = null
}

typealias OfferedAdvertDraft = ShortLetDraft

/** The draft of a room-wanted advert. */
class RoomWantedDraft : StoredRecord() {
    var advertId: String? = null
    var areas: List<Any> = emptyList()
    var area: TextInputState = TextInputState()
    var budget: TextInputState = TextInputState()
    var billingPeriod: PricePerUnit = MonthlyUnit
    var age: TextInputState = TextInputState()
    var gender: Gender? = null
    var minimumAge: TextInputState = TextInputState()
    var maximumAge: TextInputState = TextInputState()
    var occupationState: TextInputState = TextInputState()
    var occupation: Occupation? = null
    var preferredGenderState: TextInputState = TextInputState()
    var isPosting: Boolean = false
    var moveInDate: java.time.LocalDate? = null
    var preferredGender: FieldType? = null
    var suggestions: List<AreaSuggestion> = emptyList()
    var summary: AreaSummary? = null
    /** The room asked for: SingleOrDoubleRoom, DoubleRoom or TwoRooms. */
    var roomRequirement: Serializable? = null
    var minAgeReq: Int? = null
    var maxAgeReq: Int? = null
}

typealias ReadOnlyDraft = RoomWantedDraft

/** The extras a property offers; each flag is shared with the flatmates when set. */
data class AmenitiesDraft(
    val balcony: Boolean,
    val disabledAccess: Boolean,
    val garage: Boolean,
    val garden: Boolean,
    val livingRoom: Boolean,
    val offStreetParking: Boolean,
    val broadband: Boolean,
) : Serializable

/** One room to let: its [price] and details; null answers are not given yet. */
data class RoomDraft(
    val id: String,
    val price: PriceInfo?,
    val securityDeposit: Int?,
    val isAvailable: Boolean,
    val isDouble: Boolean?,
    val isEnSuite: Boolean?,
    val isFurnished: Boolean?,
) : Serializable

/** How many of the people already living in the property are male, female or other. */
data class ExistingFlatmates(val males: Int, val females: Int, val others: Int) : Serializable {
    val total: Int get() = males + females + others

    val isNotEmpty: Boolean get() = total > 0
}

/** A rent and the period it is charged for. */
data class PriceInfo(val amount: Int, val period: PricePerUnit) : Serializable

sealed interface PricePerUnit : Serializable {
    data object MonthlyUnit : PricePerUnit
    data object RentPerWeek : PricePerUnit

    fun isMonthly(): Boolean = this is MonthlyUnit
}

typealias MonthlyUnit = PricePerUnit.MonthlyUnit
typealias RentPerWeek = PricePerUnit.RentPerWeek

/**
 * The answers of the existing-flatmates step: the number of female, male and other flatmates (and
 * whether the advertiser counts themselves), their ages and what they are like. The flags at the
 * end are one-shot: [showErrors] once the user tried to continue, [needsRefresh] to redraw.
 */
class ExistingFlatmatesDraft(
    var females: TextInputState,
    var males: TextInputState,
    var others: TextInputState,
    var minAge: TextInputState,
    var maxAge: TextInputState,
    val includeYourself: Boolean,
    val includingYou: Boolean,
    var occupation: ShareType?,
    var smokes: Boolean,
    var pets: Boolean,
    var languageId: String?,
    var nationality: String?,
    var interestsText: String?,
    var interests: List<Any>?,
    val lgbtqEnabled: Boolean,
    var lgbtqHousehold: Boolean,
    val showLanguage: Boolean,
    var showErrors: Boolean = false,
    var needsRefresh: Boolean = false,
) : Serializable {
    /** The flatmates by gender as typed in; a blank or unreadable field counts as none. */
    fun gender() = ExistingFlatmates(count(males), count(females), count(others))

    private fun count(field: TextInputState) = field.text?.trim()?.toIntOrNull() ?: 0
}

/** Which count fields of the existing-flatmates step are over their limit or required. */
data class FlatmateVisibility(
    val individualsEnabled: Boolean,
    val femalesEnabled: Boolean,
    val malesEnabled: Boolean,
    val otherEnabled: Boolean,
    val flatmateLimitEnabled: Boolean,
)

class ExistingFlatmatesUiState(val ui: Any?)

/** The field that takes the focus when the user presses next on the keyboard. */
data class FocusTarget(val key: Any?)
