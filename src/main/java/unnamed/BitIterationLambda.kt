package unnamed

// Yields the extra values first, then the offset indices of the set bits in the low word and then in the high word.
suspend fun ReceiverScope.forEachBit(owner: BitSetHolder) {
    val s = owner.extraValues
    if (s != null) {
        var k = 0
        while (k < s.size) {
            yield(s[k])
            k++
        }
    }
    // Low-word bit i maps to offset + i. For example, offset 10 with bit 3 set yields 13.
    var i = 0
    while (i < 64) {
        if ((owner.lowBits and (1L shl i)) != 0L) {
            yield(owner.offset + i)
        }
        i++
    }
    // High-word bit i maps to offset + 64 + i. Offset 10 with bit 0 set yields 74.
    var i2 = 0
    while (i2 < 64) {
        if (((1L shl i2) and owner.highBits) != 0L) {
            yield((i2 + 64) + owner.offset)
        }
        i2++
    }
}
