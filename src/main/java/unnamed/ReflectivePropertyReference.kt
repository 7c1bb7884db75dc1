/*
 * Base class for property references that can hand back a reflected form of themselves. The flags
 * constructor splits bits: bit 1 is passed to the base class and bit 2 sets isExtension, so flags
 * 3 sets both. reflect computes the reflected callable once and caches it in reflected. Extensions
 * return the reference itself instead.
 */
package unnamed

public abstract class ReflectivePropertyReference : CallableReferenceBase, ReflectedProperty {

    @JvmField
    val isExtension: Boolean

    constructor(receiver: Any?, owner: Class<*>?, name: String?, signature: String?, flags: Int) :
            super(receiver, owner, name, signature, (flags and 1) == 1) {
        isExtension = (flags and 2) == 2
    }

    constructor() : super(NoReceiver.INSTANCE, null, null, null, false) {
        isExtension = false
    }

    fun reflect(): ReflectedCallable {
        if (isExtension) return this
        var callable = reflected
        if (callable == null) {
            callable = computeReflected()
            reflected = callable
        }
        return callable
    }

    final override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other is ReflectivePropertyReference) {
            return owner() == other.owner() &&
                name == other.name &&
                signature == other.signature &&
                receiver == other.receiver
        }
        if (other is ReflectedProperty) {
            return other == reflect()
        }
        return false
    }

    final override fun hashCode(): Int {
        return ((owner().hashCode()) * 31 + name.hashCode()) * 31 + signature.hashCode()
    }

    final override fun toString(): String {
        val reflected = reflect()
        // reflect returns this for extensions, so they always print the fallback text instead.
        return if (reflected !== this) reflected.toString()
        else "property $name (Kotlin reflection is not available)"
    }
}
