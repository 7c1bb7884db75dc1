package unnamed

/** Builds a screen's list of items: filled through create()'s list, then closed by build(). */
object ItemLists {
    fun create(): MutableList<Any?> = ArrayList()

    fun build(items: MutableList<Any?>): List<Any?> = items.toList()
}
