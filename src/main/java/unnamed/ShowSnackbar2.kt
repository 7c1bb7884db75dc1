package unnamed

/** Asks the screen to show [item] as a snackbar. */
data class ShowSnackbar2(val item: SnackbarItem)
