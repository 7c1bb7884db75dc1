package unnamed

import java.io.Serializable

/** What an option picker is opened for, with the value it starts from. */
sealed interface PickerMode : Serializable

data class RoomsPickerMode(val roomCount: Int) : PickerMode

data class PropertyTypePickerMode(val propertyType: Any?) : PickerMode

data class BillsPickerMode(val billsIncluded: Any?) : PickerMode

data class BillingPeriodPickerMode(val billingPeriod: Any?, val screen: Any?) : PickerMode

data class RentInfoPickerMode(val screen: Any?) : PickerMode

data object SearchPickerMode : PickerMode

/** The rent step of posting an advert, as the screen a picker was opened from. */
data object RentScreen : Serializable

/** The user pressed back. */
data object BackAction
