/*
 * Wraps one string as a Message2, exposed read-only as message.
 */
package unnamed

class MessageWrapper(message: String) : Message2 {
  val message: String = message
}
