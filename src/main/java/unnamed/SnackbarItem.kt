/*
 * Message with optional action, indefinite flag (default false) and key.
 */
package unnamed

data class SnackbarItem(
  val message: String,
  val action: String? = null,
  val indefinite: Boolean = false,
  val key: ActivityResult? = null
)
