/*
 * An ArgsContract that carries one message string, and equality compares only that string.
 */
package unnamed

data class MessageText(val message: String) : ArgsContract
