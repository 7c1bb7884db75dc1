package unnamed

/** Bit tests on packed flag words. */
object BitFlags {
    fun matches(flags: Int, bit: Int): Boolean = (flags and bit) != 0
}
