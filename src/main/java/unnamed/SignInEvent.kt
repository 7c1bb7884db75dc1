package unnamed

import java.io.Serializable

/** The credentials the email sign-in form submits. */
class SignInEvent(val email: String?, val password: String?) : Serializable
