package unnamed

/** Names an entity: its type code and, when it has one, a display name. */
interface NameProvider {
    fun entityType(): Int

    fun displayName(): String?
}
