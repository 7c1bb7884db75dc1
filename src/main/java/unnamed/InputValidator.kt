package unnamed

enum class EmailValidity { VALID, EMPTY, INVALID }

/** Checks form input and turns failures into text for the user. */
class InputValidator(private val errorTranslator: ErrorTranslator) {

    fun validateEmail(email: String?): EmailValidity = when (ErrorTranslator.validateEmail(email)) {
        is EmailValid -> EmailValidity.VALID
        is EmailEmpty -> EmailValidity.EMPTY
        else -> EmailValidity.INVALID
    }

    fun describeError(error: Throwable, fallback: String): com.ralletix.model.business.ErrorInfo = errorTranslator.toErrorState(error, message = fallback)
}
