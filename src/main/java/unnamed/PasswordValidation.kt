package unnamed

/**
 * The result of checking a password's length.
 */
sealed class PasswordValidation

object PasswordLengthInvalid : PasswordValidation()

object PasswordLengthValid : PasswordValidation()
