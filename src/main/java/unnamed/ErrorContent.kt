package unnamed

/** An error shown in a list: its title, message and icon, and the retry button's text. */
data class ErrorContent(
    val title: String?,
    val message: String?,
    val iconRes: Int?,
    val retryText: String,
    val showRetry: Boolean = false,
)
