package unnamed

import android.location.Location
import java.io.Serializable

// Arguments, drafts, events and effects of the advert form steps handled by SearchFormEffects.

/** A click on the account screen; the click objects themselves are declared with the other actions. */
typealias AccountAction = Any

/** The outcome of an account request (deleted, failed, deactivated, deletion requested). */
typealias AccountRequestResult = Any

/** A location update from the location helper (available, unavailable or cancelled). */
typealias LocationUpdate = Any

data class AdFormArgs(val adId: String?, val isEditing: Boolean, val origin: Any?) : Serializable

data class AdChangeArgs(val reference: String, val reason: Any?, val items: List<Any?>) : Serializable

data class AdChangeDraft(val reference: String, val reason: Any?, val items: List<Any?>) : Serializable

enum class AdChangeEvent { OPENED }

/** An analytics event of the profile form: its name and how it is sent. */
class ProfileEvent(val name: String, val flags: Int = 0) {
    companion object {
        @JvmField val FORM_OPENED = ProfileEvent("form_opened")
        @JvmField val DATE_OF_BIRTH_SET = ProfileEvent("date_of_birth_set")
        @JvmField val MOVE_IN_DATE_SET = ProfileEvent("move_in_date_set")
    }
}

/** The address field shown in error. */
enum class AddressFieldError { STREET, POSTCODE }

typealias FormFieldError = AddressFieldError

data object CurrentLocationMode : AddressMode

data object ManualAddressMode : AddressMode

data class SavedAddressMode(val id: String) : AddressMode

typealias PerMonth = PricePerUnit.MonthlyUnit

data class BudgetSelection(val amount: Int?, val billingPeriod: BillingPeriod) : Serializable

data class BillingPeriodValue(val period: BillingPeriod)

data class DaysAvailableValue(val value: DaysAvailable)

/** A lower and an upper whole number, each possibly unset. */
data class NumberRange(val lower: Int?, val upper: Int?) : Serializable

/** One choice of an option sheet. */
data class SheetOption(val value: Any, val label: String, val selected: Boolean)

/** A sheet of choices: which sheet it is, its title, its options and whether several may be picked. */
data class OptionSheet(val id: Any, val title: String, val options: List<SheetOption>, val multiSelect: Boolean)

/** What a picker or sheet gave back, tagged with what opened it. */
data class ScreenResult(val value: Any?)

/** A date picked, with the result that says which picker gave it. */
data class DateResult(val result: Any?, val date: Any?)

data object DateOfBirthPicked

data object MoveInDatePicked

data object OtherSituation

data class ContactRequest(val type: Any)

/** The device location was found (the location helper's result). */
typealias LocationAvailable = LocationFound

data class LocationLookupFailed(val reason: Any?)

data class PermissionMessage(val reason: Any)

data class SelectionPredicate(val advert: Any?, val index: Int)

data class FeedState(val feed: Any?)

// Effects sent to the form screens
data class AddressFound(val address: Any)
data class OnAccountDeleted(val account: Any?)
data class OpenContact(val request: ContactRequest)
data class OpenSavedAddress(val id: String)
data class OpenStreetInput(val text: String?)
data class OpenTownInput(val text: String?)
data class OpenUpgradeScreen(val args: UpgradeArgs)
data class ShowAccountError(val message: String?)
data class ShowAvailabilityOptions(val sheet: OptionSheet)
data class ShowBudgetOptions(val sheet: OptionSheet)
data class ShowDatePicker(val picker: Any?)
data class ShowLocationError(val message: String)
data class ShowPermissionMessage(val message: PermissionMessage)

/** Asks the screen to request these permissions. */
class RequestLocationPermissions(val permissions: Array<String>)

