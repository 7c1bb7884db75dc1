package unnamed

/**
 * Passes a message string as arguments.
 */
class ErrorMessage(
    val message: String
) : ArgsCarrier
