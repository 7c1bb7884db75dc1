package unnamed

internal data class SavedPassword(
  /**
   * The new password the user entered.
   */
  val newPassword: String,
) : PasswordState() {
  /**
   * The string form prints the password in clear text.
   */
  override fun toString(): String = "Saved(newPassword=$newPassword)"
}
