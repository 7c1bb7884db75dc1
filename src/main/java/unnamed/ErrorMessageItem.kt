/*
 * Message source that carries a single error message string.
 */
package unnamed

class ErrorMessageItem(@JvmField val message: String) : MessageSource
