package unnamed

/** The external-links warning's first choice: send the message anyway. */
object FirstActionEvent
