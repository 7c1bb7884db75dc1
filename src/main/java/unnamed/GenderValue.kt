/*
 * Wraps a single FieldType as a search filter, printed as Gender(gender=…).
 */
package unnamed

data class GenderValue(
    val gender: FieldType
) : SearchFilter {

    override fun toString(): String {
        return "Gender(gender=$gender)"
    }
}
