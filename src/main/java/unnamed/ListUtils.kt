package unnamed

object ListUtils {
    /** The first element of [list], or null when it is empty. */
    @JvmStatic
    fun <T> elementOf(list: List<T>): T? = list.firstOrNull()

    /** The number [text] holds, or null when it holds none. */
    @JvmStatic
    fun parseDoubleOrNull(text: String?): Double? = text?.toDoubleOrNull()
}
