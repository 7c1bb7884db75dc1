package unnamed

import java.io.Serializable

/** The arguments of a screen opened from the current context; they carry no values. */
class FromContextArgs : Serializable
