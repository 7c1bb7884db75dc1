package unnamed

import java.io.Serializable

/** Which step of the registration form is shown. */
interface RegistrationMode : Serializable
