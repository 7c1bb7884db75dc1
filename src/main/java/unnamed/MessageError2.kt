/*
 * A MessageFailure that carries a text message.
 */
package unnamed

class MessageError2(val message: String) : MessageFailure()
