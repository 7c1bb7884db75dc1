/*
 * Serializable record of a navigation: its origin, mode and optional added value.
 */
package unnamed

import java.io.Serializable

class NavigationEvent(
    val from: ThreadKey,
    val mode: NavigationMode,
    val added: ValueWrapper2?
) : Serializable
