/*
 * Holds the layout values of an icon-and-text row; the companion builds one with some of them
 * fixed.
 */
package unnamed

/** A row of an icon followed by a text. */
data class RowItem2(
    val icon: Any?,
    val text: Any?,
    val spacing: Float = 0f,
    val paddingStart: Float = 0f,
    val fillWidth: Boolean = false,
    val paddingEnd: Float = 0f,
    val paddingVertical: Float = 0f,
    val backgroundColor: Int? = null,
) {
    companion object {
        /**
         * buildIconText always passes fillWidth as false and paddingVertical as 0, so only the
         * constructor can set those two values.
         */
        @JvmStatic
        fun buildIconText(
            icon: Any?,
            text: Any?,
            spacing: Float = 0f,
            paddingStart: Float = 0f,
            paddingEnd: Float = 0f,
            backgroundColor: Int? = null,
        ): RowItem2 = RowItem2(icon, text, spacing, paddingStart, false, paddingEnd, 0f, backgroundColor)
    }
}
