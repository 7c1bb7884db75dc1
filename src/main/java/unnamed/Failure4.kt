/*
 * Failure variant of Result3 holding a message, printed as Failure(message=...).
 */
package unnamed

data class Failure4(val message: String) : Result3() {
    override fun toString(): String = "Failure(message=$message)"
}
