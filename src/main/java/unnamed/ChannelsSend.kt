package unnamed

/** Sends [value] to the channel's observers. */
fun <T> Channels<T>.send(value: T) = post(value)
