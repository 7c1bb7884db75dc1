package unnamed

import java.io.Serializable

/**
 * The args a screen started from the main activity (request code 4) hands back, or null.
 */
class ArgsResultEvent(val args: Serializable?)
