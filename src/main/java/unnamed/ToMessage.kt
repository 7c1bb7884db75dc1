package unnamed

/** A text to show the user, as [toMessage] gives it. */
class ErrorMessageText(val text: String)

/**
 * The text to show for [throwable]: the translated message of a known error, or [fallback] for a
 * generic one.
 */
fun ErrorTranslator.toMessage(throwable: Throwable, fallback: String): ErrorMessageText =
    ErrorMessageText(toErrorState(throwable, message = fallback).message)
