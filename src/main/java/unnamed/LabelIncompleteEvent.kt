package unnamed

/** Sent when a label is submitted before it is complete. */
object LabelIncompleteEvent
