package unnamed

/** Whether the minimum and maximum inputs of the preferences form hold numbers; blank inputs are valid. */
class SeekerRangeValidation(val minimumValid: Boolean, val maximumValid: Boolean) {
    val isValidForPost: Boolean
        get() = minimumValid && maximumValid
}
