/*
 * Wraps a name so that equality, hash code and string form all depend on that name alone.
 */
package unnamed

class NameKey(val name: String) {

    override fun equals(other: Any?): Boolean {
        return other is NameKey && name == other.name
    }

    override fun hashCode(): Int {
        return name.hashCode()
    }

    override fun toString(): String {
        return name
    }
}
