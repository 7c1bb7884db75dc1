/*
 * Navigation argument type for a class that must be Parcelable or Serializable, checked when the
 * type is constructed. Values are read from and written to a Bundle under a key, string default
 * values are rejected, and the name is the class name.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable

import java.io.Serializable

class ParcelableNavType(val type: Class<*>) : NavArgType(true) {
    init {
        require(Parcelable::class.java.isAssignableFrom(type) || Serializable::class.java.isAssignableFrom(type)) { "$type does not implement Parcelable or Serializable." }
    }

    override fun get(key: String, bundle: Bundle): Any? {
        return bundle.get(key)
    }

    override fun parseValue(value: String): Any? {
        throw UnsupportedOperationException("Parcelables don't support default values.")
    }

    override fun put(bundle: Bundle, key: String, value: Any?) {
        // Throws ClassCastException when a non-null value is not an instance of type, before
        // anything is stored.
        type.cast(value)
        // Null goes through putParcelable, so a null value is stored the same way for either kind
        // of class.
        if (value == null || value is Parcelable) {
            bundle.putParcelable(key, value as Parcelable?)
        } else if (value is Serializable) {
            bundle.putSerializable(key, value)
        }
    }

    override fun name(): String = type.name

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as ParcelableNavType

        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        return type.hashCode()
    }
}
