package unnamed

import com.ralletix.model.business.ErrorInfo

/** The error's title, message and icon as the screens show them. */
fun ErrorTranslator.map(throwable: Throwable): ErrorInfo = toErrorState(throwable)
