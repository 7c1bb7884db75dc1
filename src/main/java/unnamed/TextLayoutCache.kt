/*
 * Caches a paragraph and its width measurement for one piece of styled text. setTextLayoutInput
 * must run before the first paragraph is built, because getOrCreateParagraph reads paragraphInput
 * with !!. When the input's scale pair changes, every cache is dropped. getOrCreateParagraph
 * rebuilds the paragraph only for a different layout direction or a stale paragraph, and
 * layoutParagraph and maxIntrinsicWidth build on it.
 */
package unnamed

import androidx.compose.ui.unit.Density

/**
 * Cached text layout built on top of a paragraph.
 */
class TextLayoutCache(
    text: String,
    textStyle: ScreenConfig,
    fontFamilyResolver: FontResolver,
    maxLines: Int,
    softWrap: Boolean,
    overflow: Int,
    minLines: Int,
) {
    var textLayoutResult: LayoutResult? = null

    var layout: ParagraphLayout? = null

    var paragraph: ParagraphSource? = null

    var paragraphInput: Density? = null

    /**
     * Packed scale and text scale of paragraphInput, compared on each setTextLayoutInput to decide
     * whether the caches are dropped; it is UNSET when there is no input.
     */
    var cachedSize: Long = ScalePair.UNSET

    var cachedOffset: Long = DraftAdvertStateDao.packSize(0, 0)

    var cachedSizeConstraints: Long = CertificateChainCleaner.pack(0, 0)

    /**
     * Layout direction the cached paragraph was built for, compared by identity.
     */
    var density: LayoutDirection? = null

    var needsRelayout = false

    /**
     * Constraint at which cachedIntrinsicWidth was measured; -1 means nothing is cached.
     */
    var cachedWidthConstraint: Int = -1

    var cachedIntrinsicWidth: Int = -1

    var text: String = text
    var textStyle: ScreenConfig = textStyle
    var fontFamilyResolver: FontResolver = fontFamilyResolver
    var maxLines: Int = maxLines
    var softWrap: Boolean = softWrap
    var overflow: Int = overflow
    var minLines: Int = minLines

    fun maxIntrinsicWidth(constraint: Int, layoutDirection: LayoutDirection): Int {
        // A constraint of -1 is never served from the cache, since -1 also marks an empty cache.
        if (constraint == cachedWidthConstraint && constraint != -1) {
            return cachedIntrinsicWidth
        }

        // Lays out with a width up to the constraint and unbounded height, then rounds the content
        // width up.
        val intrinsicWidth = DateFormatter.ceilToInt(
            layoutParagraph(
                DrawableUtils.makeConstraints(0, constraint, 0, Int.MAX_VALUE),
                layoutDirection,
            ).contentWidth(),
        )

        cachedWidthConstraint = constraint
        cachedIntrinsicWidth = intrinsicWidth
        return intrinsicWidth
    }

    fun layoutParagraph(constraints: Long, layoutDirection: LayoutDirection): ParagraphLayout {
        val paragraph = getOrCreateParagraph(layoutDirection)
        val layoutConstraints = CertificateChainCleaner.finalConstraints(
            constraints,
            softWrap,
            maxLines,
            paragraph.maxWidth(),
        )

        return ParagraphLayout(
            paragraph as TextParagraph,
            when {
                // With soft wrap off and maxLines matching 2, this argument is 1; otherwise
                // overflow is raised to at least 1, so 0 gives 1 and 3 stays 3.
                !softWrap && SaveSearchHighlightFactory.sameValue(maxLines, 2) -> 1
                overflow < 1 -> 1
                else -> overflow
            },
            SaveSearchHighlightFactory.sameValue(maxLines, 2),
            layoutConstraints,
        )
    }

    fun setTextLayoutInput(input: Density?) {
        val oldInput = this.paragraphInput

        val newSize =
            input?.let { ScalePair.pack(it.scale(), it.textScale()) } ?: ScalePair.UNSET

        when {
            // The first input is stored without clearing anything.
            oldInput == null -> {
                this.paragraphInput = input
                this.cachedSize = newSize
            }

            // A null input or a different scale pair clears every cached layout, paragraph and
            // measurement; the same pair keeps them.
            input == null ||
                this.cachedSize != newSize -> {
                this.paragraphInput = input
                this.cachedSize = newSize

                // invalidate caches
                this.layout = null
                this.paragraph = null
                this.density = null

                this.cachedWidthConstraint = -1
                this.cachedIntrinsicWidth = -1

                this.cachedOffset = DraftAdvertStateDao.packSize(0, 0)
                this.cachedSizeConstraints = CertificateChainCleaner.pack(0, 0)

                this.needsRelayout = false
            }
        }
    }

    fun getOrCreateParagraph(layoutDirection: LayoutDirection): ParagraphSource {
        // The stored paragraph is kept only for the identical direction object and only if it is
        // not stale; otherwise a new one is built and stored.
        return paragraph.takeIf {
            layoutDirection === density && it?.isStale() != true
        } ?: run {
            density = layoutDirection
            TextParagraph(
                text,
                StringResolver.resolve(textStyle, layoutDirection),
                emptyList(),
                emptyList(),
                fontFamilyResolver,
                paragraphInput!!,
            )
        }.also {
            paragraph = it
        }
    }
}
