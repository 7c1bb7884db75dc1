/*
 * Groups a Gender type with a name and an optional description.
 */
package unnamed

class TypedValue2(
    val type: Gender,
    val name: String,
    val description: String?,
)
