/*
 * Pairs a toolbar title string with its SessionKey customization.
 */
package unnamed

internal data class ToolbarTitleData(
    val text: String,
    val toolbarCustomization: SessionKey
)
