package unnamed

/** Hands a screen action to the activity's other screens through the channel. */
fun EventChannel.onAction(action: Any) = send(action)
