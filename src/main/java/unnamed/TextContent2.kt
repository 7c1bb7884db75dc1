package unnamed

/** The text of an icon-and-text row. */
object TextContent2 {
    fun of(text: String): Label = UiComponentFactory.buildSecondaryText(text, 0f, 14)
}
