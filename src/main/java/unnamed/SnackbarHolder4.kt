package unnamed

/** A snackbar waiting to be shown by the screen. */
data class SnackbarHolder4(val item: SnackbarItem)
