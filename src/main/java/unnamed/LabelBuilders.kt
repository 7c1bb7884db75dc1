/*
 * Each shorthand forwards either to the shared factory or to builders called on UiComponentFactory
 * itself. Several names lead to the same builder: title, heading, sectionTitle and
 * buildHeadingText all call buildHeadingText, and buildSimpleText is buildPlainText.
 */
package unnamed

// Shorthand builders of Label that callers reach through Label's companion.
val Label.Companion.defaultLabel: UiComponentFactory get() = factory

/**
 * defaultLabel and DEFAULT return the very same shared factory instance.
 */
val Label.Companion.DEFAULT: UiComponentFactory get() = factory

/**
 * textOf and buildHeaderText call UiComponentFactory's own builders, not the shared instance.
 */
fun Label.Companion.textOf(text: String): Label = UiComponentFactory.textOf(text)

fun Label.Companion.ofText(maxLines: Int, text: String): Label = factory.buildCountText(maxLines, text)

/**
 * styled is buildPlainText with maxLines replaced, and passing null sets maxLines to null.
 */
fun Label.Companion.styled(text: String, maxLines: Int? = null): Label =
    factory.buildPlainText(text).copy(maxLines = maxLines)

fun Label.Companion.buildHeaderText(colorResId: Int, text: String): Label =
    UiComponentFactory.buildColoredText(colorResId, text)

fun Label.Companion.buildKeyedText(text: String, activated: Boolean): Label = factory.buildSwampText(text, activated)

fun Label.Companion.caption(text: String): Label = buildCaptionText(text)

fun Label.Companion.title(text: String): Label = factory.buildHeadingText(text)

fun Label.Companion.heading(text: String): Label = factory.buildHeadingText(text)

fun Label.Companion.buildHeadingText(text: String): Label = factory.buildHeadingText(text)

/**
 * subtitle passes 0.0f and 0 as the secondary text's two extra arguments.
 */
fun Label.Companion.subtitle(text: String): Label = UiComponentFactory.buildSecondaryText(text, 0.0f, 0)

fun Label.Companion.body(text: String): Label = factory.buildBodyText(text)

fun Label.Companion.sectionTitle(text: String): Label = factory.buildHeadingText(text)

fun Label.Companion.buildDarkText(text: String): Label = factory.buildDarkText(text)

fun Label.Companion.buildSimpleText(text: String): Label = factory.buildPlainText(text)
