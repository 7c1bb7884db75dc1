package unnamed

/**
 * A text input row's state: its [text], [hint] and [error]; [forceUpdate] pushes the text even into
 * a focused field, [focus] asks for focus, and [onDone] runs on the keyboard's done action.
 */
data class InputModel(
    val text: String? = null,
    val hint: String? = null,
    val error: String? = null,
    val forceUpdate: Boolean = false,
    val focus: Boolean = false,
    val onDone: (() -> Unit)? = null,
)
