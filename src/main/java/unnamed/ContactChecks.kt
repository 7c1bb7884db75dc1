package unnamed

import java.io.Serializable

/** Which of two contact checks passed: the email address and the phone number. */
data class ContactChecks(val emailAddress: Boolean, val phoneNumber: Boolean) : Serializable

/** Which background checks passed. */
data class BackgroundCheckFlags(
    val criminalRecord: Boolean,
    val terroristWatchlist: Boolean,
    val sexOffenderRegister: Boolean,
) : Serializable
