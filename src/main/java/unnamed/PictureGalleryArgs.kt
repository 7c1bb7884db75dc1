/*
 * Serializable gallery arguments; by default the list is empty and the position is 0.
 */
package unnamed

import java.io.Serializable

data class PictureGalleryArgs(
    val pictures: List<*> = emptyList<Any?>(),
    val position: Int = 0,
    val hasVideo: Boolean = false,
    val useDefaultIcon: Boolean = true
): Serializable
