package unnamed

import java.io.Serializable

/**
 * Arguments that open the interests screens.
 */
class InterestsArgs(val context: Any? = null) : Serializable
