package unnamed

/** Steps of the generated hash codes: each adds a value's hash to [hash] and multiplies by [multiplier]. */
object HashUtils {
    fun mixHash(value: Any?, hash: Int, multiplier: Int): Int = (hash + (value?.hashCode() ?: 0)) * multiplier

    fun mixInt(value: Int, hash: Int, multiplier: Int): Int = (hash + value) * multiplier

    fun combine(value: Int, hash: Int, multiplier: Int): Int = (hash + value) * multiplier
}
