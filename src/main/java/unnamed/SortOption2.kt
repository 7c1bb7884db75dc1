/*
 * A data event carrying a sort value, printed as SortOption.
 */
package unnamed

data class SortOption2(
    val sort: SerializableContract,
) : AreaEvent {

    override fun toString(): String = "SortOption(sort=$sort)"
}
