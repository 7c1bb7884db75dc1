/*
 * Serializable arguments for a mode transition: source thread key, transition mode and optional
 * extras.
 */
package unnamed

import java.io.Serializable

class ModeTransitionArgs(
        val from: ThreadKey,
        val mode: TransitionMode,
        val extras: PlaceAdData?
): Serializable
