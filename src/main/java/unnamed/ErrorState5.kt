/*
 * Image state for an error, holding the painter and result.
 */
package unnamed

data class ErrorState(
    override val painter: Vk1?,
    val result: fk0,
) : ImageState() {
    override fun toString(): String = "Error(painter=$painter, result=$result)"
}
