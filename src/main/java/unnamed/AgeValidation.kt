package unnamed

/** The outcome of checking an entered age: 18 is the lowest accepted. */
sealed interface AgeValidation {
    companion object {
        const val MINIMUM_AGE = 18

        /** Commas are stripped and decimals truncated; text that does not parse counts as empty. */
        @JvmStatic
        fun validate(text: CharSequence): AgeValidation {
            val age = text.toString().replace(",", "").toDoubleOrNull()?.toInt()
            return when {
                age == null -> AgeEmpty
                age < MINIMUM_AGE -> AgeTooLow
                else -> AgeValid
            }
        }
    }
}

object AgeEmpty : AgeValidation

object AgeTooLow : AgeValidation

object AgeValid : AgeValidation

/** Nothing entered yet: no error to show. */
object AgeNotEntered : AgeValidation
