package unnamed

/** What the forgotten-password screen is told: its form state and the outcome of a reminder request. */
sealed interface AppPreferences2

/** The form: whether a reminder request is running and the address it goes to. */
data class Session3(val isLoading: Boolean, val email: String?) : AppPreferences2

/** The reminder was sent to [email]. */
data class Session2(val email: String) : AppPreferences2

/** The server refused the request; [message] is shown under the address field. */
data class ForgottenPasswordError(val message: String?) : AppPreferences2

/** The request failed for another reason (no connection, server error). */
data object ForgottenPasswordFailure : AppPreferences2

/** The screen telling the user the reset link went to [email]. */
data class ResetLinkSentDestination(val email: String)
