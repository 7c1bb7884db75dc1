package unnamed

/**
 * Text from the server as it is shown: surrounding whitespace removed.
 */
object TextFunctions {
    fun formatText(text: String): String = text.trim()
}

fun String.cleaned(): String = TextFunctions.formatText(this)
