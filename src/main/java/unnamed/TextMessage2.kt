/*
 * Supplies a single message string as a MessageSource.
 */
package unnamed

class TextMessage2(val message: String) : MessageSource
