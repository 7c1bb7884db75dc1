package unnamed

/** One item of a screen's item list (top bar, content or footer). */
interface GroupItem2 {
    /** The key that tells this item apart in its list, or null. */
    fun getKey(): Any? = null

    /** The item's id for diffing, or null. */
    val itemId: Any?
        get() = null

    /** Extra payload of the item, or null. */
    val extra: Any?
        get() = null
}
