package unnamed

/** Holds a lazily resolved registry; [kind] says which registry it is. */
class LazyRegistryHolder(val kind: Int, private val registry: dagger.Lazy<Any>) {
    fun get(): Any = registry.get()
}
