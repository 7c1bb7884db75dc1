package unnamed

/** The text as the advert screens show it, formatted as the built advert models format it. */
fun String.toDisplayText(): String = TextFunctions.formatText(this)
