package unnamed

/** A place on the conversation screen the list scrolls to when it is shown again. */
interface MessageTarget

/** The scroll target the conversation screen is rebuilt with after a load, a send or a label change. */
object ScrollTarget2 : MessageTarget
