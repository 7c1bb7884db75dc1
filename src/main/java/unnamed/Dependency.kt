/*
 * Pairs a Mutex with a subscriber that may be null and replaced.
 */
package unnamed

import kotlinx.coroutines.sync.Mutex

data class Dependency(
    @JvmField val mutex: Mutex,
    @JvmField var subscriber: Subscriber? = null,
)
