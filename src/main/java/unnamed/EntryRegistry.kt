package unnamed

/** Entries registered under their keys. */
class EntryRegistry {
    val entries = LinkedHashMap<Any?, Any?>()
}
