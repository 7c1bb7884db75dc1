/*
 * A MessageContent that carries a plain text message.
 */
package unnamed

class TextMessage(val message: String) : MessageContent
