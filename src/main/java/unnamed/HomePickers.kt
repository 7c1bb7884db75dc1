package unnamed

import java.io.Serializable

/** What a picker opened from the home screen gave back: the picked [item] and who opened it. */
data class PickerResult(val item: SimpleDate)

/** The picker's opener; [mode] tells a date picker from an item picker. */
data class PickerOwner(val mode: Any?) : Serializable

/** A picker for a date; its value is a LocalDate. */
data object DatePickerMode : Serializable

/** A picker for one of a list of items. */
data object ItemPickerMode : Serializable
