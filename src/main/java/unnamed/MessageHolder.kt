/*
 * Command implementation that carries a single message string and nothing else.
 */
package unnamed

class MessageHolder(val message: String): Command {
}
