package unnamed

import java.io.Serializable

/** What the registration form sends once filled in. */
class RegistrationRequest(
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val password: String,
    val cityId: String?,
    val createdAt: Long,
    val marketingOptIn: Boolean,
    val termsAccepted: Boolean,
    val emailVerified: Boolean,
    val source: PinFormat?,
    val registrationMethod: RegistrationType,
) : Serializable
