/*
 * Serializable holder for a single BoostsError mode value.
 */
package unnamed

import java.io.Serializable

class ModeState(
    val mode: BoostsError
) : Serializable
