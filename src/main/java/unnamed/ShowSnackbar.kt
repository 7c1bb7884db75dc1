/*
 * Snackbar event carrying the message text to show.
 */
package unnamed

data class ShowSnackbar(
    @JvmField val message: String
) : SnackbarEvent
