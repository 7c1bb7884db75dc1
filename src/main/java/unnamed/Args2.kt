package unnamed

import java.io.Serializable

/** The sign-in screen's arguments from registration: the email typed so far and where registration was opened. */
data class Args2(val email: String?, val source: PinFormat?) : Serializable
