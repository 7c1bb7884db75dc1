package unnamed

/** A message the home screen shows in a snackbar: its text, or text still to translate, and whether it is an error. */
data class SnackbarData(
    val key: ItemKey?,
    val text: String?,
    val translatableText: String?,
    val isError: Boolean,
)
