/*
 * Serializable wrapper for a thrown exception; two Failures are equal when their exceptions are
 * equal.
 */
package unnamed

import java.io.Serializable

class Failure(
    val exception: Throwable
): Serializable {
    override fun equals(other: Any?): Boolean =
        other is Failure && exception == other.exception
    override fun hashCode(): Int = exception.hashCode()
    override fun toString(): String = "Failure($exception)"
}
