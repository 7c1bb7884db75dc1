package unnamed

/** Copies a range out of a byte array. */
interface N71 {
    fun b(input: ByteArray, offset: Int, count: Int): ByteArray
}
