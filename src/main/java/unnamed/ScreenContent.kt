/*
 * Screen state for a dialog: a header, checkbox rows, an optional title and a visibility flag.
 */
package unnamed

internal class ScreenContent(
    val topBar: DialogHeader,
    val content: List<DialogCheckBoxItem>,
    val title: String?,
    val isVisible: Boolean,
) : ScreenState
