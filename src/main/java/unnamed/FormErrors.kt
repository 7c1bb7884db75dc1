package unnamed

import com.ralletix.model.business.ErrorInfo
import com.ralletix.model.business.ErrorTranslator as MessageTranslator

/** The error texts of a form step: [resolver] turns a failure into the message shown. */
class FormErrors(val resolver: MessageTranslator)

fun MessageTranslator.toErrorMessage(throwable: Throwable): ErrorInfo = translate(throwable)
