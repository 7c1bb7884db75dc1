package unnamed

// Represents a user attempting to reset password for a given email

data class PasswordResetRequest(
    val email: String,
) : PasswordReset {

    /**
     * Labels itself PasswordReset, not the class name, showing only the email.
     */
    override fun toString(): String = "PasswordReset(email=$email)"
}
