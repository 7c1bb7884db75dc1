package unnamed

/** The shadow drawn under a text; kind picks one of the app's text shadows. */
data class DecorationShadow(val kind: Int)
