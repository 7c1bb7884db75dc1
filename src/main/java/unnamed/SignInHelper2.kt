package unnamed

import com.ralletix.model.business.ErrorHandler

/** Reports a failed sign-in or registration to the user. */
class SignInHelper2(private val errorHandler: ErrorHandler) {

    fun onError(error: Throwable) = errorHandler.handle(error)
}
