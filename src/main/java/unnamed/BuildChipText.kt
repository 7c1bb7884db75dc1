package unnamed

/** A chip's text in [textColor], padded by [horizontalPadding] on both sides. */
fun Label.Companion.buildChipText(text: String, textColor: Int, horizontalPadding: Float): Label =
    factory.buildPlainText(text).copy(color = textColor, start = horizontalPadding, end = horizontalPadding)
