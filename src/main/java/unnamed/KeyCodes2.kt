package unnamed

/** Character and word tests for deciding whether a written value must be quoted. */
object KeyCodes2 {
    private const val INDICATORS = "-?:,[]{}#&*!|>'\"%@`"
    private val reservedWords = setOf("true", "false", "null", "yes", "no", "on", "off", "~")

    /** A character with a structural meaning when it appears unquoted. */
    fun isIndicator(c: Char): Boolean = INDICATORS.indexOf(c) >= 0

    /** A control or otherwise non-printable character. */
    fun isUnsafe(c: Char): Boolean = c < ' ' || c in '\u007f'..'\u009f' || c == '\ufeff' || Character.isISOControl(c)

    /** A word that would be read back as a literal rather than as text. */
    fun isReservedWord(value: String): Boolean = value.lowercase() in reservedWords
}
