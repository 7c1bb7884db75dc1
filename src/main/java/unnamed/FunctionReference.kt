/*
 * Describes a callable by receiver, owner class, name and signature, and compares and hashes on
 * those four plus the fixed top-level, arity and flag values; toString passes rendering to
 * ReflectionRenderer.
 */
package unnamed

import java.io.Serializable

open class FunctionReference(val receiver: Any?, val ownerClass: Class<*>?, val name: String, val signature: String) : FunctionBase, Serializable {
    final override val arity = 2
    val isTopLevel: Boolean get() = false
    val flags: Int get() = 2

    final override fun equals(other: Any?): Boolean {
        return (this === other) || other is FunctionReference && this.isTopLevel == other.isTopLevel && this.arity == other.arity && this.flags == other.flags &&
                this.receiver == other.receiver && this.ownerClass == other.ownerClass && this.name == other.name && this.signature == other.signature

    }

    final override fun hashCode(): Int {
        val i1 = (receiver?.hashCode() ?: 0) * 31
        // Folds the fields in the order equals compares them, multiplying by 31 between steps;
        // 1231 and 1237 are Boolean's hash codes for true and false, so 1237 is always used here.
        return ((((HashUtil.combineHash(signature, HashUtil.combineHash(name, (i1 + (ownerClass?.hashCode() ?: 0)) * 31, 31), 31) + (if (isTopLevel) 1231 else 1237)) * 31) + arity) * 31) + flags
    }

    final override fun toString(): String {
        Reflection.factory
        return ReflectionRenderer.render(this)
    }
}
