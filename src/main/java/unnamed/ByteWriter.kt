package unnamed

object ByteWriter {
    /** Writes [value] big-endian into the eight bytes of [array] from [offset]. */
    fun putLong(offset: Int, value: Long, array: ByteArray) {
        for (i in 0 until 8) {
            array[offset + i] = (value ushr (56 - 8 * i)).toByte()
        }
    }
}
