package unnamed

import java.io.Serializable

/**
 * The registration screen's saved draft: the step it shows, the email carried into it, where it
 * was opened from and its layout (sheet or full screen).
 */
class RegistrationFormState2(var step: Any?, var email: String?, val source: PinFormat?, val layout: Any) : Serializable {
    var socialPending = false
    var isValid = true
}
