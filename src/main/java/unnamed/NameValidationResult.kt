package unnamed

/**
 * The result of checking a first or last name.
 */
sealed class NameValidationResult

object EmptyName : NameValidationResult()

object LettersRequired : NameValidationResult()

object TooLong : NameValidationResult()

object ValidName : NameValidationResult()
