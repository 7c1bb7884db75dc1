package unnamed

// Events, states and results the SuspendAction branches send or test.

/** The email change was accepted and waits for verification. */
data object EmailChangedEvent

/** The email change failed because the user is signed out. */
data object EmailChangeSignedOutEvent

/** The email change request has been handled. */
data object EmailChangeHandled

/** The email change failed with [error]. */
data class EmailChangeFailedEvent(val error: Throwable)

/** The edit flow has finished. */
data object EditFinishedEvent

/** State changes of an edit flow. */
enum class EditStateUpdates { CLOSED }

/** State changes of a screen. */
enum class ScreenStateUpdates { INITIAL }

/** What a password change produced. */
sealed interface PasswordChangeResult

/** The password was changed to [password]. */
data class PasswordChanged(val password: String) : PasswordChangeResult

/** The password change ended with the user signed out. */
data object PasswordChangedSignedOut : PasswordChangeResult

/** The password change request has been handled. */
data object PasswordChangeHandled

/** The password change failed with [error]. */
data class PasswordChangeFailed(val error: Throwable)

/** Sign in by typing the credentials. */
data object ManualLoginEvent

/** Sign in with the stored [email] and [password] after a biometric check. */
data class BiometricLoginEvent(val email: String, val password: String)

/** The user went back. */
data object BackEvent

/** Ask the user for a review. */
data object ReviewEvent

/** The launched activity succeeded. */
data object SuccessResult

/** The launched activity was cancelled. */
data object CancelledResult

/** The launched activity has no outcome yet. */
data object PendingResult

/** A message draft is being sent. */
data object DraftSending

/** A message draft has been sent. */
data object DraftSent

/** A filter is being saved. */
data object FilterSaving

/** A filter has been saved. */
data object FilterSaved

/** A filter's changes were discarded. */
data object FilterDiscarded
