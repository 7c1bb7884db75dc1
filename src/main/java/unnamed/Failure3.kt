/*
 * A Result3 case that carries one failure message as text.
 */
package unnamed

data class Failure3(val message: String) : Result3() {
    /**
     * Prints as "Failure(...)" instead of the generated "Failure3(...)".
     */
    override fun toString(): String = "Failure(message=$message)"
}
