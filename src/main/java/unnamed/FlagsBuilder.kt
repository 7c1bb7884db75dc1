/*
 * Pairs a table, by default a new FlagTable, with a zero mask.
 */
package unnamed

class FlagsBuilder(@JvmField val table: Any = FlagTable()) {
    @JvmField var flagMask: Int = 0
}
