package unnamed

/** A button item of the screen lists; [key] is handed back when it is clicked. */
data class ButtonState(
    val startIcon: IconItem?,
    val label: Any?,
    val backgroundColor: Int,
    val contentColor: Int,
    val progress: CircularProgressItem?,
    val borderColor: Int,
    val borderWidth: Float,
    val verticalPadding: Float,
    val horizontalPadding: Float,
    val forceLine: Boolean,
    val onAction: ClickAction?,
    val endIcon: IconItem?,
    val hideTitle: Boolean,
    val key: ActivityResult?,
) {
    companion object
}
