/*
 * A search filter with an optional Occupation, printed as Occupation(...) rather than by its class
 * name.
 */
package unnamed

data class Occupation2(val occupation: Occupation?) : SearchFilter {
    override fun toString(): String = "Occupation(occupation=$occupation)"
}
