/*
 * Null-tolerant wrappers over Kotlin's text checks, static for Java callers.
 */
package unnamed

/**
 * Null-safe text checks shared by views and mappers.
 */
object StringUtils3 {
    @JvmStatic
    fun isBlank(text: CharSequence?): Boolean = text.isNullOrBlank()

    /**
     * Same test as isBlank: null, "" and "  " all give true.
     */
    @JvmStatic
    fun isBlankOrEmpty(text: CharSequence?): Boolean = text.isNullOrBlank()

    @JvmStatic
    fun isNullOrEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()

    /**
     * Null gives ""; "  a b " gives "a b".
     */
    @JvmStatic
    fun trim(text: CharSequence?): CharSequence = text?.trim() ?: ""
}
