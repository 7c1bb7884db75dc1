/*
 * Holds typed preference values in a map keyed by preference key and refuses writes while the
 * frozen flag is set. That flag is only ever set from the constructor. Equality and hash come from
 * the map alone.
 */
package unnamed

import java.util.Collections
import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicBoolean

internal class MutablePreferences constructor(
    private val preferencesMap: MutableMap<PreferencesKey<*>, Any>,
    startFrozen: Boolean
) {

    /**
     * Starts from an empty insertion-ordered map, so toString lists keys in the order they were
     * first set.
     */
    constructor(startFrozen: Boolean) : this(LinkedHashMap(), startFrozen)

    private val frozen = AtomicBoolean(startFrozen)

    fun checkMutable() =
        check(!frozen.get()) { "Do mutate preferences once returned to DataStore." }

    @Suppress("UNCHECKED_CAST")
    fun <T> get(key: PreferencesKey<T>): T? = preferencesMap[key] as T?

    fun <T> set(key: PreferencesKey<T>, value: T) {
        checkMutable()
        // Setting null removes the key instead of storing it. A set is copied and wrapped
        // read-only, so later changes to the caller's set do not reach the stored value.
        when (value) {
            null -> {
                checkMutable()
                preferencesMap.remove(key)
            }
            is Set<*> -> preferencesMap[key] =
                Collections.unmodifiableSet(value.toSet())
            else -> preferencesMap[key] = value
        }
    }

    override fun equals(other: Any?): Boolean =
        when (other) {
            is MutablePreferences -> preferencesMap == other.preferencesMap
            else -> false
        }

    override fun hashCode(): Int = preferencesMap.hashCode()

    override fun toString(): String {
        return preferencesMap.entries.joinToString(
            prefix = "{\n",
            postfix = "\n}",
            separator = ",\n",
            transform = { "${it.key.name}: ${it.value}" }
        )
    }


}
