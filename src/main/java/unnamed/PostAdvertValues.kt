/*
 * Holds the closed value sets and singleton markers that the post-advert and profile forms pass
 * between screens, view models and row lists. Most sets are sealed interfaces with data object
 * members, so a when over one is exhaustive. Where the interface is Serializable, a value can also
 * go into arguments or saved state. Type aliases give the same objects the names other screens
 * use, and an alias is only a second name. Data objects bring equality, a stable hash and a
 * toString of their own name.
 */
package unnamed

import java.io.Serializable

// Closed sets of values and one-off markers of the post-advert and profile forms.

/** The steps of a basic offered advert, in order. */
sealed interface StepType : Serializable
/**
 * A when over StepType must cover all seven steps or add an else, since the interface is sealed
 * and each step is a single object.
 */
data object AddressStep : StepType
data object AdvertiserStep : StepType
data object PropertyStep : StepType
data object RoomsStep : StepType
data object ExistingFlatmatesStep : StepType
data object SummaryStep : StepType
data object PhotosStep : StepType

/** Who places an offered advert; the names are the roles the API knows. */
sealed interface AdvertiserType : Serializable

/** Advertisers that trade as a company and give a company name. */
sealed interface CompanyAdvertiser : AdvertiserType
/**
 * Agent and CoLiveBuilding are the only CompanyAdvertiser roles, so a check that a role is
 * CompanyAdvertiser matches exactly these two.
 */
data object Agent : CompanyAdvertiser
data object CoLiveBuilding : CompanyAdvertiser
data object LiveInLandlord : AdvertiserType
data object LiveOutLandlord : AdvertiserType
data object CurrentFlatmate : AdvertiserType
data object FormerFlatmate : AdvertiserType
data object CurrentTenants : AdvertiserType

// The advertiser type screen names the same roles after its options.
typealias AgentAdvertiser = Agent
/**
 * Each alias here names an object above: comparing a role with LandlordAdvertiser is the same
 * check as comparing it with LiveOutLandlord.
 */
typealias LandlordAdvertiser = LiveOutLandlord
typealias HomeownerAdvertiser = LiveInLandlord
typealias FlatmateAdvertiser = CurrentFlatmate
typealias CurrentTenantAdvertiser = CurrentTenants
typealias LettingAdvertiser = FormerFlatmate
typealias CoLivingAdvertiser = CoLiveBuilding

/** Which days of the week a room is available. */
data object AllDaysAvailability : DaysAvailability
data object MonFriAvailability : DaysAvailability
data object WeekendAvailability : DaysAvailability
/**
 * DaysAvailable, AllWeek, MondayToFriday and WeekendsOnly are alternative names for the interface
 * and its three objects.
 */
typealias DaysAvailable = DaysAvailability
typealias AllWeek = AllDaysAvailability
typealias MondayToFriday = MonFriAvailability
typealias WeekendsOnly = WeekendAvailability

/** Who is looking for a room. */
sealed interface HouseholdType : Serializable
data object IndividualHousehold : HouseholdType
data object CoupleHousehold : HouseholdType
data object GroupHousehold : HouseholdType

/** The size of room a seeker wants. */
sealed interface RoomSize : Serializable
data object SingleRoom : RoomSize
data object DoubleRoom : RoomSize
data object MultipleRooms : RoomSize

/** Who a household is made of. */
sealed interface ShareType : Serializable
data object StudentShare : ShareType
data object ProfessionalShare : ShareType
data object MixedShare : ShareType
data object OtherShare : ShareType

typealias FemalesOnly = FemaleOnly
typealias MalesOnly = MaleOnly
typealias AnyGender = NoGenderPreference
/**
 * The three gender choices are FieldType objects, not members of a sealed set of their own.
 */
data object NoGenderPreference : FieldType
data object FemaleOnly : FieldType
data object MaleOnly : FieldType

/**
 * These aliases name nested Occupation types of the business model, so values from that model
 * match them with no mapping.
 */
typealias EmployedOccupation = com.ralletix.model.business.Occupation.Student
typealias PartTimeOccupation = com.ralletix.model.business.Occupation.Professional
typealias OtherOccupation = com.ralletix.model.business.Occupation.Other
typealias MixedOccupation = com.ralletix.model.business.Occupation.StudentsAndProfessionals

/**
 * A property is a flat or a house; FlatType and HouseType are second names for the same two
 * objects.
 */
sealed interface PropertyType : Serializable
data object FlatPropertyType : PropertyType
data object HousePropertyType : PropertyType
typealias FlatType = FlatPropertyType
typealias HouseType = HousePropertyType

/**
 * These are three BillsOption values. BillsNotIncluded and BillsSome below alias the excluded and
 * partly included ones.
 */
data object BillsIncluded : BillsOption
data object BillsExcluded : BillsOption
data object SomeBillsIncluded : BillsOption
typealias BillsNotIncluded = BillsExcluded
typealias BillsSome = SomeBillsIncluded

/** Where the profile form was opened from, for analytics. */
sealed interface ProfileEntryPoint : Serializable
/**
 * There are seven entry points. Each is a Serializable data object, so one read back from
 * arguments resolves to the same instance and equality checks still hold.
 */
data object FromOnboarding : ProfileEntryPoint
data object FromHome : ProfileEntryPoint
data object FromMessages : ProfileEntryPoint
data object FromSavedAdverts : ProfileEntryPoint
data object FromAccount : ProfileEntryPoint
data object FromAdvertMessaged : ProfileEntryPoint
data object FromAccountWarning : ProfileEntryPoint

/** Which profile or advert detail an edit screen changes. */
sealed interface EditMode : Serializable
/**
 * Nine modes pick what the edit screen changes; the last two act on the account as a whole rather
 * than on one detail.
 */
data object NameMode : EditMode
data object AgeMode : EditMode
data object GenderMode : EditMode
data object OccupationMode : EditMode
data object MoveInDateMode : EditMode
data object LengthOfStayMode : EditMode
data object AdvertiserTypeMode : EditMode
data object DeactivateAccountMode : EditMode
data object DeleteAccountMode : EditMode

/** The checked title and description of an advert. */
sealed interface DescriptionValidation
/**
 * These are the three results of checking title and description. Unlike most sets here, this
 * interface does not extend Serializable.
 */
data object DescriptionEmpty : DescriptionValidation
data object DescriptionTooShort : DescriptionValidation
data object DescriptionValid : DescriptionValidation

/**
 * Each object passes its string to PinFormat, so the value field holds that string and not the
 * object name. For example, SatelliteMap.value is "satellite" and RentPricePins.value is "rent".
 */
data object StandardMap : PinFormat("default"), Serializable
data object SatelliteMap : PinFormat("satellite"), Serializable
data object AdvertStatusPins : PinFormat("newness"), Serializable
data object RentPricePins : PinFormat("rent"), Serializable

/**
 * Two location markers with no shared interface, so code that holds them must be typed broadly
 * enough to accept either.
 */
data object LocationIdle
data object LocationFailed

// Screen events
data object AboutClicked
/**
 * Events without data are data objects and equal only themselves; events with data, further down,
 * are data classes compared by their fields.
 */
data object AccountDeactivated
data object AccountRequestFailed
data object AccountWarningClicked
data object AddressClicked
data object AreaClicked
data object AvailableFromClicked
data object ContactClicked
data object CopyDraftEntry
data object CurrentLocationClicked
data object DaysAvailableClicked
data object DeletionRequested
data object EditDraftEntry
data object FeedbackClicked
data object FindAddressClicked
data object FlexibleDatesToggled
data object HelpClicked
data object HelpRequested
data object LocationCancelled
data object LocationClicked
data object LocationPickerDismissed
data object LocationPickerDone
data object LocationPickerError
data object LocationSettingsDenied
data object LocationSettingsEnabled
data object LocationSettingsResult
data object NewDraftEntry
data object NotificationsClicked
data object PasswordClicked
data object PrivacyClicked
data object RateAppClicked
data object RetryRequested
data object SaveClicked
data object SettingsClicked
data object ShareAppClicked
/**
 * StreetClicked and TownClicked default text to null. So StreetClicked() equals any other
 * StreetClicked(), but not StreetClicked("High St").
 */
data class StreetClicked(val text: String? = null)
data object StreetEdited
data object TermsClicked
data class TownClicked(val text: String? = null)
data object TownEdited
data object UpgradeClicked
/**
 * Two selections with the same id are equal, so emitting the same choice twice produces values
 * that compare equal.
 */
data class LocationSelected(val id: String)
data class AreaSelected(val id: String)
data class PostcodeEntered(val postcode: String)
data class AddressConfirmed(val address: AddressResult)
/**
 * Holds a granted flag per permission name; two results are equal only when their whole maps are.
 */
data class PermissionResult(val results: Map<String, Boolean>)
data class RoomSizeSelected(val roomSize: RoomSize)
/**
 * SituationSelected and AmenityToggled carry Any, so their equality rests on the payload's own
 * equals, such as one of the amenity toggle objects below.
 */
data class SituationSelected(val situation: Any)
data class AmenityToggled(val toggle: Any)

// One-off effects sent to the screen
data object ClearFocus
data object NavigateNextEvent
data object OpenAbout
data object OpenAddressHelp
data object OpenChangePassword
data object OpenCopyDraft
data object OpenEditDraft
data object OpenFeedback
data object OpenNewDraft
data object OpenNotifications
data object OpenPrivacy
data object OpenRateApp
data object OpenSettings
data object OpenShareApp
data object OpenTerms
data object LocationLookupSucceeded
data object LocationPermissionDenied
data object GeneralEnquiry
data object SearchRefreshed
data object SituationRetry
data object RoomsReduced

// Video upload states
data object UploadStarted
/**
 * These are outcomes of a video upload or deletion. An oversized file and an overlong video are
 * told apart as VideoTooBig and VideoTooLong.
 */
data object VideoUploaded
data object VideoDeleted
data object VideoDeleteFailed
data object VideoLoadFailed
data object VideoTooBig
data object VideoTooLong
data object VideoUploadFailed
data object IncorrectVideoFile
data object VideoDeletedAction
data object VideoUploadedAction

// Amenity toggles
data object BalconyToggle
data object BroadbandToggle
data object DisabledAccessToggle
data object EnsuiteToggle
data object FurnishedToggle
data object GarageToggle
data object GardenToggle
data object LivingRoomToggle
data object WashingMachineToggle

// Row keys, anchors, click tags and actions of the form lists
data object AboutKey
/**
 * Row keys must stay equal from one list build to the next. A data object is one instance with a
 * fixed hash code, so it meets that rule.
 */
data object AboutYourSearchHeaderId
data object AdvertiserTypeContinueId
data object AdvertiserTypeHeaderId
data object AgeSectionAnchor
data object AvailabilityHeaderId
data object BillsSectionAnchor
data object CompanyNameFieldId
data object CompanyNameScrollTarget : AdvertiserTypeScrollTarget
data object DescriptionFieldId
data object DescriptionInfoLinkId
data object DescriptionSectionId
data object FemalesKey
data object FlatmatePreferencesHeaderId
data object GenderLabel
data object HouseholdSpaceKey
data object HouseholdTitleKey
data object IncludeYourselfKey
data object InterestsLabel
data object InterestsListKey
data object InterestsTextKey
data object InterestsTextLabel
data object LanguageRowKey
data object LgbtqKey
data object MalesKey
data object MaxAgeKey
data object MinAgeKey
data object NationalityKey
data object OccupationKey
data object OccupationLabel
data object OtherKey
data object PetsKey
data object PetsLabel
data object PhoneNumberFieldId
data object PhoneNumberToggleId
data object SelectAreasButtonId
data object SmokingKey
data object SmokingLabel
data object TitleDescriptionContinueId
data object TitleFieldId
data object TitleSectionId
data object ActionRequiredCloseClick
/**
 * Click tags differ only by identity, so two rows sharing one tag cannot be told apart by it.
 */
data object BuyExtraListingsClick
data object EmailClick
data object FilterClick
data object InfoItemClick
data object OptionsClick
data object PhoneClick
data object PreferencesToolbarClick
data object PropertyToolbarClick
data object RentToolbarClick
data object SavedAdvertsToolbarClick
data object SearchHereClick
data object UpgradeClick
data object ClearPostcodeAction
data object ClearStreetAction
data object EditPostcodeAction
data object NotListedAction
data object PostcodeChangedAction
data object StreetNameChangedAction
data object MaxAgeAction
data object MinAgeAction
data object NoFocusAction
data object PickAvailableDate
data object ShowGenderInfo
data object CloseMapOptions
data object SaveMapOptions
data object HideAdvert
data object TakeNewPhoto
data object BillingPeriodSheet
data object DaysAvailableSheet
/**
 * These are the six PreferenceOption objects of this file, each a separate singleton value.
 */
data object CouplesWelcomeEvent : PreferenceOption
data object LgbtqPreferredEvent : PreferenceOption
data object PetsConsideredEvent : PreferenceOption
data object ReferencesRequiredEvent : PreferenceOption
data object SmokingAllowedEvent : PreferenceOption
data object VegetariansPreferredEvent : PreferenceOption
data object OfferStartPrompt
data object SearchStartPrompt

// Results of the kind-dispatched blocks; each kind answers with its own marker.
data object FinishedResult
/**
 * Each kind's result is its own object, so a caller learns which block answered by comparing the
 * returned value against these.
 */
data object FailureMarker
data object IgnoredResultA
data object IgnoredResultC
data object IgnoredResultD
data object IgnoredResultE
data object IgnoredResultF
data object DoneResult
data object SettledResult
data object HandledResult
data object ProcessedResult
data object AppliedResult
data object ExecutedResult
data object PerformedResult
data object ConcludedResult
data object AcknowledgedResult
data object ResolvedResult
data object FulfilledResult
data object AccomplishedResult
data object EmptyHandler
data object ClosedResult
data object EndedResult
data object FallbackResult

/** An address found for a postcode, with the areas it may belong to. */
data class AddressResult(
    val street: String,
    val postcode: String,
    val areas: List<Any>,
    val verified: Boolean,
) : Serializable

// Results that end a step's flow
data object PropertyResult
/**
 * These markers implement nothing, so a step's result is recognised only by matching the object
 * itself.
 */
data object DraftContent
data object RoomDetails
data object ListEvent
data object AdForm
