package unnamed

import java.io.Serializable

/** A saved draft advert; [details] open it again on the draft screen. */
open class Draft(val details: Any?) : Serializable
