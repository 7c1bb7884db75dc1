package unnamed

import com.ralletix.model.business.ErrorInfo

/**
 * The error shown to a signed-out user, asking them to log in or register.
 */
class LoginRequiredState(icon: Int, title: String, message: String) : ErrorInfo(title, message, icon)
