package unnamed

/** Copies [length] bytes of an array from [offset]. */
interface ByteRangeSource {
    fun copyRange(bytes: ByteArray, offset: Int, length: Int): ByteArray
}
