package unnamed

/** An event that shows a snackbar. */
interface SnackbarEvent
