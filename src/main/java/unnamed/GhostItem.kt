package unnamed

/** A row of a Compose list screen; each kind of row gives what it has. */
interface GhostItem {
    val key: Any? get() = null
    val content: Any? get() = null
    fun getPayload(): Any? = null
    fun provide(): Any? = null
    fun getId(): Any? = null
}
