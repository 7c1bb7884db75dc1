package unnamed

/** The defaults the DI reads before it builds a [ContentStore]. */
class ContentStoreDefaults {
    companion object {
        @JvmField
        val instance = ContentStoreDefaults()
    }
}
