/*
 * Forwards a callback value to owner.launchTask, wrapping it by kind: 0 as Boolean, 1 as nullable
 * Uri, otherwise as a map.
 */
package unnamed

import android.net.Uri

internal class ResultDispatcher constructor(
    val owner: ResultsFragment,
    val kind: Int
) : A5 {
    override fun j(o: Any?) {
        // Any kind other than 0 or 1 takes the map branch, not only 2.
        when (kind) {
            0 -> {
                owner.launchTask(BooleanUpdate(owner, o as Boolean, null))
            }
            1 -> {
                owner.launchTask(UriUpdate(owner, o as Uri?, null))
            }
            else -> {
                val data = o as Map<String, Boolean>
                owner.launchTask(MapUpdate(owner, data, null))
            }
        }
    }
}
