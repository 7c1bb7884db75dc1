package unnamed

import android.os.Binder
import android.os.Bundle
import android.os.Parcelable
import android.util.Size
import android.util.SizeF
import android.util.SparseArray
import java.io.Serializable

/**
 * Key-value state that can be packed into a [Bundle] and restored from an initial map.
 * Only values of the classes in [savableClasses] (or null) can be stored.
 */
class SavedStateHandle {
    // Plain stored values by key
    val values: MutableMap<String, Any?> = LinkedHashMap()

    // Providers asked for their state whenever this handle is saved
    val savers: MutableMap<String, StateProvider> = LinkedHashMap()

    // Observable holders that take the value set for their key instead of the plain map
    val liveDataHandles: MutableMap<String, LiveValue<*>> = LinkedHashMap()

    // Holders notified of every value set for their key
    val observers: MutableMap<String, StateHolder<Any?>> = LinkedHashMap()

    // Provider that saves this handle into a Bundle
    val registry: StateProvider = object : StateProvider {
        override fun saveState(): Bundle = SavedStateHandle.invoke(this@SavedStateHandle)
    }

    /**
     * Starts from the entries of initialState; later set calls for those keys overwrite them.
     */
    constructor(initialState: HashMap<String, Any?>) {
        values.putAll(initialState)
    }

    constructor()

    /**
     * Returns the value stored for [key]. If reading it fails with a [ClassCastException],
     * everything kept for the key is dropped and null is returned.
     */
    operator fun get(key: String): Any? {
        val values = this.values
        return try {
            values[key]
        } catch (e: ClassCastException) {
            // Every trace of the key is dropped so a later read does not fail the same way.
            values.remove(key)
            StateUtil.discard(liveDataHandles.remove(key))
            observers.remove(key)
            null
        }
    }

    /**
     * Stores [value] under [key].
     * @throws IllegalArgumentException if the value's class can't be saved
     */
    fun set(value: Any?, key: String) {
        if (value != null) {
            // Null skips this check, so null can be stored under any key.
            val isValueOfSavableClass = savableClasses.any { it.isInstance(value) }
            require(isValueOfSavableClass) {
                "Can't put value with type " + value.javaClass + " into saved state"
            }
        }
        // A holder for the key takes the value and the plain map is left as it was, so invoke does
        // not pack that value.
        val haveValueInHandle = liveDataHandles[key] as? LiveValue<Any?>
        haveValueInHandle?.setValue(value)
        // Without an observable holder the value goes into the plain map
        if (haveValueInHandle == null) {
            (values as MutableMap<String?, Any?>).put(key, value)
        }
        val observer = observers[key]
        observer?.setValue(value)
    }

    companion object {
        val savableClasses: Array<Class<*>> = arrayOf(
            Boolean::class.java,
            BooleanArray::class.java,
            Double::class.java,
            DoubleArray::class.java,
            Int::class.java,
            IntArray::class.java,
            Long::class.java,
            LongArray::class.java,
            String::class.java,
            Array<String>::class.java,
            Binder::class.java,
            Bundle::class.java,
            Byte::class.java,
            ByteArray::class.java,
            Char::class.java,
            CharArray::class.java,
            CharSequence::class.java,
            Array<CharSequence>::class.java,
            ArrayList::class.java,
            Float::class.java,
            FloatArray::class.java,
            Parcelable::class.java,
            Array<Parcelable>::class.java,
            Serializable::class.java,
            Short::class.java,
            ShortArray::class.java,
            SparseArray::class.java,
            Size::class.java,
            SizeF::class.java
        )

        /**
         * Stores the state of every provider, then packs all keys and values
         * into a Bundle under "keys" and "values".
         */
        @JvmStatic
        operator fun invoke(handle: SavedStateHandle): Bundle {
            // Provider state is written through set first, so it lands in the plain map or its
            // holder before the map is copied below.
            for ((key, value) in MapUtil.toMap(handle.savers)) {
                val savedState = value.saveState()
                // A saved Bundle passes the class check in set, since Bundle is in savableClasses.
                handle.set(savedState, key)
            }

            val map = handle.values

            val keySet = map.keys
            val keys = ArrayList<String>(keySet.size)
            // The capacity is taken from keys, which is still empty here, so it is 0 and the list
            // grows as values are added.
            val values = ArrayList<Any?>(keys.size)
            // Keys and values are filled in the same pass, so index n of "values" belongs to index
            // n of "keys".
            for (key in keySet) {
                keys.add(key)
                values.add(map[key])
            }
            return ItemId2.bundleOf(
                Pair("keys", keys),
                Pair("values", values)
            )
        }
    }
}
