package unnamed

/** An entry that can be shown under a name. */
interface Identifiable {
    val displayName: String?
        get() = null
}
