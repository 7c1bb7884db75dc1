package unnamed

import java.io.Serializable

/** The key of the gender picker's header row. */
object GenderHeaderKey : Serializable
