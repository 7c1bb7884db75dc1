/*
 * Every Map query is built on one abstract entryItems set. Lookups scan it by key, size and
 * emptiness come from entryCount, and equality, hashing and the text form are derived from the
 * entries. Subclasses supply entryItems and may override entryCount or the view factories.
 */
package unnamed

/**
 * Read-only [Map] backed by [entryItems]; the key and value views are created once and cached.
 */
abstract class UnsafeMapImpl<K, V> constructor() : Map<K, V> {

    constructor(ignored: Int) : this()

    @Volatile
    @JvmField
    var keySetCache: KeySetView<K, V>? = null

    open fun keySetView(): KeySetView<K, V> {
        if (keySetCache == null) {
            keySetCache = KeySetView(this)
        }
        return keySetCache!!
    }

    @Volatile
    @JvmField
    var valuesCache: ValuesCollection? = null

    open fun valuesView(): Collection<V> {
        if (valuesCache == null) {
            valuesCache = ValuesCollection(1, this)
        }
        @Suppress("UNCHECKED_CAST")
        return valuesCache!! as Collection<V>
    }

    open fun entryCount(): Int {
        return entryItems().size
    }

    abstract fun entryItems(): Set<Map.Entry<K, V>>

    /**
     * This is a linear scan using ==, so a null key matches an entry whose key is null.
     */
    fun findEntry(key: K): Map.Entry<K, V>? {
        return entryItems().find { it.key == key }
    }

    override fun containsKey(key: K): Boolean {
        return findEntry(key) != null
    }

    override fun containsValue(value: V): Boolean {
        return entryItems().any { it.value == value }
    }

    override fun get(key: K): V? {
        return findEntry(key)?.value
    }

    final override fun isEmpty(): Boolean {
        return entryCount() == 0
    }

    @Suppress("UNCHECKED_CAST", "SENSELESS_COMPARISON")
    final override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Map<*, *>) return false
        // Comparing sizes first lets maps of different size fail without a scan.
        if (entryCount() != other.size) return false

        return other.entries.all { entry ->
            if (entry == null) return@all false
            val (key, value) = entry
            val otherValue = get(key as K)
            // A null value matches only if the key is really present here. For example, {a=null}
            // is not equal to a map lacking a: get returns null but containsKey is false.
            value == otherValue && (otherValue != null || containsKey(key as K))
        }
    }

    final override fun hashCode(): Int {
        // A set's hash is the sum of its entry hashes, so maps that are equal by the check above
        // get equal hashes.
        return entryItems().hashCode()
    }

    final override fun toString(): String {
        return CollectionUtils2.joinToString(entryItems(), ", ", "{", "}") { (k, v) -> "$k=$v" }
    }

    final override val size: Int get() = entryCount()
    final override val entries get() = entryItems()
    final override val keys: Set<K> get() = keySetView()
    final override val values: Collection<V> get() = valuesView()

    companion object
}
