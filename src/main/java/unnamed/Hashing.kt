package unnamed

/** Steps of the generated hashCode functions. */
object Hashing {
    /** Adds [value]'s hash to [hash] and multiplies by [multiplier]. */
    @JvmStatic
    fun mixFloat(hash: Int, value: Float, multiplier: Int): Int = (hash + value.hashCode()) * multiplier
}
