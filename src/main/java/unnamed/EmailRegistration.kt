/*
 * Registration request made from an email address and its registration context.
 */
package unnamed

class EmailRegistration(
    val email: String,
    val registrationContext: RegistrationContext
) : RegistrationRequest2
