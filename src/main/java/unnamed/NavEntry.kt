package unnamed

import android.os.Bundle
import androidx.navigation.NavDestination

/**
 * Ordering where the greater entry is the better match; comparison runs top-level flag, priority,
 * argument count, saved state, then index.
 */
class NavEntry(
    val destination: NavDestination,
    val arguments: Bundle?,
    public val isTopLevel: Boolean,
    val priority: Int,
    val isFromSavedState: Boolean,
    val index: Int,
) : Comparable<NavEntry> {
    public override fun compareTo(other: NavEntry): Int {
        // Top-level entries always rank above non-top-level ones, before priority is considered.
        if (isTopLevel && !other.isTopLevel) {
            return 1
        }
        if (!isTopLevel && other.isTopLevel) {
            return -1
        }
        // All things being equal, check against priority...
        val priorityDelta = priority - other.priority
        // Higher priority. 'this' wins...
        if (priorityDelta > 0) return 1
        // Lower priority. 'this' loses...
        if (priorityDelta < 0) return -1

        // No priority delta. Is there an argument count delta? More arguments WIN
        val selfArgumentsSize = arguments?.size()
        // A null bundle ranks below any bundle, even an empty one.
        val otherArgumentsSize = other.arguments?.size()
        if (selfArgumentsSize != null && otherArgumentsSize == null) return 1
        if (selfArgumentsSize == null && otherArgumentsSize != null) return -1
        if (selfArgumentsSize != null && otherArgumentsSize != null) {
            val argDelta = selfArgumentsSize - otherArgumentsSize
            // Bigger bundle. 'this' wins...
            if (argDelta > 0) return 1
            // Smaller bundle. 'this' loses...
            if (argDelta < 0) return -1
        }

        // Matching arguments are equal, but do we match from the saved state?
        if (isFromSavedState && !other.isFromSavedState) {
            // Saved-state entries break ties left after arguments.
            return 1
        }
        if (!isFromSavedState && other.isFromSavedState) {
            return -1
        }

        // All things being equal, the higher index wins
        return this.index - other.index
    }
}
