package unnamed

/** Steps of a data-class style hash code: (accumulated + hash of value) * factor. */
object HashUtil {
    @JvmStatic
    fun combine(value: Any?, accumulated: Int, factor: Int): Int = (accumulated + (value?.hashCode() ?: 0)) * factor

    @JvmStatic
    fun combineHash(value: Any?, accumulated: Int, factor: Int): Int = combine(value, accumulated, factor)
}
