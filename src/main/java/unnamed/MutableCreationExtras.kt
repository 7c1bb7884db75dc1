package unnamed

/**
 * Default implementation of [CreationExtras] that is mutable.
 */
public class MutableCreationExtras : CreationExtras {

    /**
     * Creates a new [CreationExtras] with the entries of [initialExtras] as the initial data
     * @param initialExtras initial data for this object
     */
    public constructor(initialExtras: CreationExtras) {
        extras.putAll(initialExtras.extras)
    }

    public constructor() : this(CreationExtras.Empty)

    /**
     * Returns null when the key has no entry; the cast is unchecked and relies on set storing
     * values of the key's type.
     */
    override fun <T> get(key: Key<T>): T? {
        @Suppress("UNCHECKED_CAST")
        return extras[key] as T?
    }

    /**
     * Sets new [value] for the [key].
     * @param key to set
     * @param value that will be associated with the [key]
     */
    public operator fun <T> set(key: Key<T>, value: T) {
        // A later set for the same key replaces the earlier value.
        extras[key] = value
    }
}
