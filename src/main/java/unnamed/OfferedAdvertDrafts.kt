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
    var amenities: AmenitiesDraft? = null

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
    var rooms: List<RoomDraft>? = null
    var roomsInProperty: Int? = null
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

    var flatmatePreferences: FlatmatePreferences? = null
    var minAgeReq: Int? = null
    var maxAgeReq: Int? = null

    var title: String? = null
    var phoneNumber: String? = null
    var displayPhoneNumber: Boolean = false
    var daysOfWeekHidden: Boolean = false
    var shortLetsConsidered: Boolean = false
    var isNegotiable: Boolean = false
    var photos: List<Any> = emptyList()

    fun isLiveInLandlord(): Boolean = advertiserType is LiveInLandlord
}

typealias OfferedAdvertDraft = ShortLetDraft

/** The draft of a room-wanted advert. */
class RoomWantedDraft : StoredRecord() {
    var advertId: String? = null
    var areas: List<Any> = emptyList()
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
    val count: Int get() = males + females + others

    val hasOccupants: Boolean get() = count > 0

    fun maleCount() = males

    fun femaleCount() = females

    fun otherCount() = others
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
