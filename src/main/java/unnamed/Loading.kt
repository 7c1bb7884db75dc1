/*
 * Image state for a load in progress that carries an optional painter. Two Loading states are
 * equal when their painters are equal, and a null painter hashes to 0.
 */
package unnamed

/**
 * Represents the loading state of an image.
 */
class Loading(
    override val painter: Painter2?
) : ImageState() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Loading) return false
        if (painter != other.painter) return false
        return true
    }

    override fun hashCode(): Int = painter?.hashCode() ?: 0

    override fun toString(): String = "Loading(painter=$painter)"
}
