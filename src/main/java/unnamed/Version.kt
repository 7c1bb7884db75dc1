/*
 * Fixed version value. Every instance has the same code, so all instances compare equal and hash
 * alike. toString always reports "2.0.0", and CURRENT is a shared instance.
 */
package unnamed

class Version : Comparable<Version> {
    val code: Int = 131072

    override fun compareTo(other: Version): Int =
        code - other.code

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val version = other as? Version ?: return false
        return code == version.code
    }

    override fun hashCode(): Int =
        code

    override fun toString(): String =
        "2.0.0"

    companion object {
        @JvmField
        val CURRENT = Version()
    }
}
