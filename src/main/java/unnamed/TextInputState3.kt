package unnamed

/**
 * The bid field of a featured advert's details screen: its [text], whether it is validated, focused
 * first or rewritten, the [prefix] before it (the currency symbol) and the tag [focus] it is sent under.
 */
data class TextInputState3(
    val text: String? = null,
    val validate: Boolean? = null,
    val focusFirst: Boolean = false,
    val update: Boolean = false,
    val prefix: String? = null,
    val focus: String? = null,
)
