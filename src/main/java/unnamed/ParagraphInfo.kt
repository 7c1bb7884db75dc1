/*
 * Places one paragraph by character range, line range and top/bottom. toLocalOffset clamps and
 * then rebases an offset, e.g. range 10–20 maps 25 to 10.
 */
package unnamed

internal data class ParagraphInfo(
    val paragraph: Paragraph,
    val startIndex: Int,
    val endIndex: Int,
    val startLineIndex: Int,
    val endLineIndex: Int,
    val top: Float,
    val bottom: Float
) {

    fun toLocalOffset(offset: Int): Int {
        return offset.coerceIn(startIndex, endIndex) - startIndex
    }
}
