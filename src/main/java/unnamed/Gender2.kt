/*
 * Action holding one Gender value, printed as Gender(gender=...) by toString.
 */
package unnamed

internal data class Gender2(
    val gender: Gender
) : Action() {
    override fun toString(): String = "Gender(gender=$gender)"
}
