package unnamed

import com.ralletix.model.business.ErrorInfo

/** The error texts of a form step: [resolver] turns a failure into the message shown. */
class FormErrors(val resolver: ErrorTranslator)

fun ErrorTranslator.toErrorMessage(throwable: Throwable): ErrorInfo = toErrorState(throwable)
