package unnamed

/** Tells whether a (packed) long value is one this item accepts. */
fun interface LongMatcher {
    fun matches(value: Long): Boolean
}
