package unnamed

import java.io.Serializable

/** A photo row of a screen list, read from a local path, at the given scale and quality. */
data class ImageItem2(
    val path: String,
    val fillWidth: Boolean,
    val scale: PhotoScale,
    val quality: PhotoQuality,
    val contentDescription: String?,
    val rounded: Boolean,
    val visible: Boolean,
    val paddingStart: Float = 0f,
    val paddingEnd: Float = 0f,
) : Serializable
