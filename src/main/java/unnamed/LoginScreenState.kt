package unnamed

import java.io.Serializable

/** What the email login screen shows: the address typed, the progress, the error flag and the mode. */
data class LoginScreenState(val email: String?, val isLoading: Boolean, val flag: Boolean, val mode: Any?) : Serializable

/** The credentials a login went through with; [fromSavedCredentials] tells whether they came from the device. */
data class LoginResult(val email: String?, val password: String?, val fromSavedCredentials: Boolean) : Serializable

/** One-off requests of the email login screen to its fragment. */
enum class LoginEvents {
    HIDE_KEYBOARD,
}
