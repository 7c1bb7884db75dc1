/*
 * Another name for sending an event on the channel.
 */
package unnamed

fun EventChannel.emit(event: Any) = send(event)
