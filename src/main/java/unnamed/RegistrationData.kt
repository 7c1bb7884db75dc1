/*
 * Serializable bundle of registration fields; every field except the registration method may be
 * null.
 */
package unnamed

import java.io.Serializable

class RegistrationData(
    val email: String?,
    val password: String?,
    val name: String?,
    val country: PinFormat?,
    val registrationMethod: RegistrationType
) : Serializable
