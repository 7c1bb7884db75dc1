package unnamed

import java.io.Serializable

/** The recorded video the viewer plays, as a URI string. */
data class VideoArgs(val uri: String?) : Serializable

/** The name the recording screen gives the viewer's arguments. */
typealias VideoViewerArgs = VideoArgs
