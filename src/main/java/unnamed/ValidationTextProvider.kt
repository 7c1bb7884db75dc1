package unnamed

/** Gives the error text shown under an age field, or null when there is none. */
interface ValidationTextProvider {
    fun errorText(result: AgeValidation): String?
}
