package unnamed

/**
 * Result of checking an entered amount against its limits.
 */
sealed class ValidationResult

object EmptyResult : ValidationResult()

object TooLowResult : ValidationResult()

object TooHighResult : ValidationResult()

object ValidResult : ValidationResult()
