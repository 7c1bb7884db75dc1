package unnamed

/**
 * The intrinsic width of a styled text, from its paragraphs (PriceCalculator's text kind):
 * kind 1 the widest of their minimum widths, kind 0 the widest of their maximum widths.
 */
class WidthInitializer(val owner: PriceCalculator, val kind: Int) : () -> Float {
    override fun invoke(): Float {
        @Suppress("UNCHECKED_CAST")
        val infos = owner.tertiary as List<ParagraphInfo2>
        return when (kind) {
            1 -> infos.maxOfOrNull { it.intrinsics.minIntrinsicWidth } ?: 0f
            else -> infos.maxOfOrNull { it.intrinsics.maxIntrinsicWidth } ?: 0f
        }
    }
}
