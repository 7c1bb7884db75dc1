/*
 * Static integer tables: a set of ticket type codes and a map from a type to the set of types
 * grouped under it. Looking up a type missing from typeGroups yields null.
 */
package unnamed

abstract class TypeLookupTables {
    companion object {
        @JvmField
        val ticketTypes: Set<Int> = setOf(4, 9, 14)

        @JvmField
        val typeGroups: Map<Int, Set<Int>> = mapOf(
            14 to setOf(4, 11),
            15 to setOf(4, 11),
            16 to setOf(4, 9, 14),
            19 to setOf(4, 9, 14, 19)
        )
    }
}
