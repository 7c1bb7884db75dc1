package unnamed

import java.io.Serializable

/** The recorded video the viewer plays, as a URI string. */
data class VideoArgs(val uri: String?) : Serializable
