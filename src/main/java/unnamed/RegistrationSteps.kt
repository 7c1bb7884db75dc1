package unnamed

import java.io.Serializable

/** The steps of the registration screen, in the order Continue walks them. */
sealed class RegistrationStep : Serializable

object WelcomeStep : RegistrationStep()

object EmailStep : RegistrationStep()

object PasswordStep : RegistrationStep()

object DetailsStep : RegistrationStep()

object SearchStatusStep : RegistrationStep()

/** What changed in the registration draft, for the screen to redraw. */
sealed class RegistrationChange

object StepChanged : RegistrationChange()

object EmailError : RegistrationChange()

object PasswordError : RegistrationChange()

/** Outcome of the password rule: at least six characters, not blank. */
sealed class PasswordCheck

object PasswordAccepted : PasswordCheck()

object PasswordRejected : PasswordCheck()

/** Analytics events of the registration screen. */
enum class RegistrationEvent {
    STARTED,
    WELCOME_SHOWN,
    WELCOME_CONTINUED,
    EMAIL_CONFIRMED,
    PASSWORD_CONFIRMED,
    STATUS_CONFIRMED,
    STATUS_TOGGLED,
    MARKETING_TOGGLED,
    TERMS_OPENED,
    PRIVACY_OPENED,
}

/** Answer of the register call. */
sealed class RegistrationResult

object Registered : RegistrationResult()

object AlreadyRegistered : RegistrationResult()

object LoginRequired : RegistrationResult()

class RegistrationFailed(val message: String?) : RegistrationResult()

/** Answer of the agent register call. */
sealed class AgentRegistrationResult

object AgentRegistered : AgentRegistrationResult()

class AgentRegistrationFailed(val message: String?) : AgentRegistrationResult()

/** Result of the saved-credentials picker. */
sealed class CredentialResult

object CredentialsSkipped : CredentialResult()

class EmailPicked(val value: String?) : CredentialResult()

class PasswordPicked(val value: String?) : CredentialResult()

/** Where the registration screen was opened from, passed on to the screens it opens. */
object RegistrationOrigin : Serializable

class Credentials(val email: String?, val password: String?, val remember: Boolean)

class LoginDestination(val email: String, val origin: RegistrationOrigin)

class TermsDestination(val draft: RegistrationDraft, val origin: RegistrationOrigin)

class PrivacyDestination(val draft: RegistrationDraft, val origin: RegistrationOrigin)

/** Whether the password field shows its text. */
enum class PasswordVisibility {
    HIDDEN,
    VISIBLE;

    fun toggled(): PasswordVisibility = if (this == HIDDEN) VISIBLE else HIDDEN
}

/** The registration screen's draft, kept in saved state under "savedDraft". */
class RegistrationDraft(
    var step: RegistrationStep,
    var email: InputField,
    var password: InputField,
    var passwordVisibility: PasswordVisibility,
    var marketingOptIn: Boolean,
    var seekingRoom: Boolean,
    var offeringRoom: Boolean,
    var seekingFlatmate: Boolean,
) : Serializable {
    var accountType: AccountType = AccountType.PRIVATE
    fun updateEmail(value: String?) {
        email = email.copy(text = value)
    }

    fun updatePassword(value: String?) {
        password = password.copy(text = value)
    }
}
