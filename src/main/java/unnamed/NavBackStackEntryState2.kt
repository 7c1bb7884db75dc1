/*
 * Value object for a back-stack entry, compared by destination id, nav options and the contents of
 * the argument bundle. equals and hashCode both walk the bundle entries, because Bundle has no
 * value equality.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavOptions

internal class NavBackStackEntryState(
    val destinationId: Int,
) {
    var navOptions: NavOptions? = null
    var arguments: Bundle? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NavBackStackEntryState) return false
        if (destinationId != other.destinationId) return false
        if (navOptions != other.navOptions) return false
        // The same bundle reference, or both null, counts as equal; otherwise a null own bundle
        // makes the check below false.
        if (arguments == other.arguments) return true
        // Bundles have no value equality, so compare this one's entries with the other's
        return arguments?.keySet()?.all { key ->
            arguments?.get(key) == other.arguments?.get(key)
        } == true
    }

    override fun hashCode(): Int {
        var result = destinationId.hashCode()
        result = 31 * result + (navOptions?.hashCode() ?: 0)
        arguments?.run {
            // Each value is folded in keySet order with the usual 31 multiplier.
            keySet().forEach { key ->
                result = 31 * result + (get(key)?.hashCode() ?: 0)
            }
        }
        return result
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append(NavBackStackEntryState::class.java.simpleName)
        sb.append("(0x")
        // The id is printed in hex, so 255 gives NavBackStackEntryState(0xff); arguments are left
        // out.
        sb.append(Integer.toHexString(destinationId))
        sb.append(")")
        navOptions?.run {
            sb.append(" navOptions=")
            sb.append(navOptions)
        }
        return sb.toString()
    }
}
