package unnamed

/** A subheading's text, drawn as the factory's dark text between a section title and body text. */
fun Label.Companion.subheading(text: String): Label = Label.DEFAULT.buildDarkText(text)
