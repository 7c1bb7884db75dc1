package unnamed

/** Copies a range out of a byte array. */
interface ByteRangeCopier {
    fun copyRange(input: ByteArray, offset: Int, count: Int): ByteArray
}
