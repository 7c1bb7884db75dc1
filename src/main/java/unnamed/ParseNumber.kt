package unnamed

/** The whole number typed in [text]; null when it is empty or not a number. */
fun RequestFactory.Companion.parseNumber(text: CharSequence?): Int? = text?.toString()?.trim()?.toIntOrNull()
