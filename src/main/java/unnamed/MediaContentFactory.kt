/*
 * Builds MediaContent prompts. The factory leaves all three layout flags false and both paddings
 * 0f unless the caller passes them, so a call with only icon, title and text gets the plain
 * layout.
 */
package unnamed

import androidx.annotation.DrawableRes

/** An icon over a title and a text, as a screen's prompt. */
data class MediaContent(
    @DrawableRes val icon: Int,
    val title: String,
    val text: String,
    val roundedIcon: Boolean,
    val centerTitle: Boolean,
    val centerText: Boolean,
    val paddingStart: Float,
    val paddingEnd: Float,
) : GhostItem

object MediaContentFactory {
    /**
     * Passes each argument to the constructor in declaration order, with no checks on the icon
     * resource or the text.
     */
    fun create(
        @DrawableRes icon: Int,
        title: String,
        text: String,
        roundedIcon: Boolean = false,
        centerTitle: Boolean = false,
        centerText: Boolean = false,
        paddingStart: Float = 0f,
        paddingEnd: Float = 0f,
    ): MediaContent = MediaContent(icon, title, text, roundedIcon, centerTitle, centerText, paddingStart, paddingEnd)
}
