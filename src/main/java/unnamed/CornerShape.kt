package unnamed

import java.io.Serializable

/** The radii of a shape's four corners, in pixels. */
data class CornerShape(
    val topLeft: Float,
    val topRight: Float,
    val bottomRight: Float,
    val bottomLeft: Float,
) : Serializable
