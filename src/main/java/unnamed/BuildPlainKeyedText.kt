package unnamed

/** Plain text that hands [action] to the screen when tapped. */
fun Label.Companion.buildPlainKeyedText(text: String, action: UiAction): Label =
    factory.buildPlainKeyedText(text, ItemKey(action))
