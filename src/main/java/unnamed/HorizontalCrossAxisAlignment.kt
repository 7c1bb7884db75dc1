/*
 * Gets its offset by passing zero, the size and the layout direction to the wrapped arrangement.
 */
package unnamed

private data class HorizontalCrossAxisAlignment(
    private val horizontal: HorizontalArrangement
) : CoroutineUtils() {

    override fun calculateOffset(size: Int, layoutDirection: LayoutDirection): Int = horizontal.arrange(
        0,
        size,
        layoutDirection
    )
}
