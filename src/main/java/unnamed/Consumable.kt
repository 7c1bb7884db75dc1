package unnamed

/** A value that is handed out once: consume() returns it the first time and null afterwards. */
class Consumable<T>(private val value: T) {
    private var consumed = false

    fun consume(): T? {
        if (consumed) return null
        consumed = true
        return value
    }
}
