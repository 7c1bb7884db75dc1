package unnamed

object TextRanges {
    /** Packs [start] into the high and [end] into the low 32 bits. */
    fun pack(start: Int, end: Int): Long = (start.toLong() shl 32) or (end.toLong() and 0xFFFFFFFFL)
}
