/*
 * A UserMessage holding one message string, exposed as a Java field.
 */
package unnamed

class ErrorMessage(message: String) : UserMessage {
    @JvmField
    val message: String = message
}
