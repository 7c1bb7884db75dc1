package unnamed

/**
 * The password rules of the registration password step: at least [MIN_LENGTH] characters, an
 * uppercase letter and a character that is not a letter (a number or symbol).
 */
class PasswordValidator2 {

    fun validate(password: String?): PasswordRules {
        val text = password.orEmpty()
        val missing = (MIN_LENGTH - text.length).coerceAtLeast(0)
        return PasswordRules(
            tooShort = missing > 0,
            count = missing,
            missingUppercase = text.none { it.isUpperCase() },
            missingSymbol = text.none { !it.isLetter() && !it.isWhitespace() },
        )
    }

    companion object {
        const val MIN_LENGTH = 6
    }
}

/** Which password rules fail; [count] is how many characters the length rule still lacks. */
data class PasswordRules(
    val tooShort: Boolean,
    val count: Int,
    val missingUppercase: Boolean,
    val missingSymbol: Boolean,
)
