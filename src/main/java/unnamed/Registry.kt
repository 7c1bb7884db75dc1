package unnamed

/** Keys in the order they were registered; [lookup] gives a key's position. */
object Registry {
    val entries: MutableList<String> = mutableListOf()

    fun register(key: String) {
        if (key !in entries) entries.add(key)
    }

    fun lookup(key: String): Int? = entries.indexOf(key).takeIf { it >= 0 }
}
