/*
 * Holds a list button's look and its click key as an immutable data class. A second constructor
 * accepts a raw ItemKey and wraps it in an ActivityResult, so callers holding either kind of key
 * can build one. The empty companion gives the builder extensions somewhere to attach.
 */
package unnamed

/** A button item of the screen lists; [key] is handed back when it is clicked. */
data class ButtonState(
    val startIcon: IconItem?,
    val label: Any?,
    val backgroundColor: Int,
    val contentColor: Int,
    val border: Any?,
    val borderColor: Int,
    val borderWidth: Float,
    val verticalPadding: Float,
    val horizontalPadding: Float,
    val forceLine: Boolean,
    val onAction: ClickAction? = null,
    val endIcon: IconItem? = null,
    val hideTitle: Boolean = false,
    val key: ActivityResult?,
) {
    /**
     * Passes every argument through unchanged except key, which becomes ActivityResult(key); the
     * key's type picks this overload.
     */
    constructor(
        startIcon: IconItem?,
        label: Any?,
        backgroundColor: Int,
        contentColor: Int,
        border: Any?,
        borderColor: Int,
        borderWidth: Float,
        verticalPadding: Float,
        horizontalPadding: Float,
        forceLine: Boolean,
        onAction: ClickAction? = null,
        endIcon: IconItem? = null,
        hideTitle: Boolean = false,
        key: ItemKey,
    ) : this(
        startIcon, label, backgroundColor, contentColor, border, borderColor, borderWidth,
        verticalPadding, horizontalPadding, forceLine, onAction, endIcon, hideTitle, ActivityResult(key),
    )

    /**
     * Empty on purpose, so extensions such as primary, secondary and factory can be called as
     * ButtonState.primary(...).
     */
    companion object
}
