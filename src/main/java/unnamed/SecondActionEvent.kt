package unnamed

/** The external-links warning's second choice: go back to editing the message. */
object SecondActionEvent
