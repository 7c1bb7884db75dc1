package unnamed

/** Shows a home screen message in a snackbar. */
data class ShowMessageEvent2(val data: SnackbarData)
