/*
 * Pairs an image vector with configuration flags; equality and the hash both use the two fields,
 * so entries can serve as map or set keys.
 */
package unnamed

class ImageVectorEntry(
    val imageVector: ImageVector,
    val configFlags: Int
) {
    override fun equals(other: Any?) = when {
        this === other -> true
        other !is ImageVectorEntry -> false
        imageVector != other.imageVector -> false
        else -> configFlags == other.configFlags
    }

    override fun hashCode(): Int = imageVector.hashCode() * 31 + configFlags.hashCode()

    override fun toString(): String = "ImageVectorEntry(imageVector=$imageVector, " +
        "configFlags=$configFlags)"
}
