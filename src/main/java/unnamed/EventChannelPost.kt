/*
 * Sends an event through the channel, the same as send.
 */
package unnamed

fun EventChannel.post(event: Any) = send(event)
