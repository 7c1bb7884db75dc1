/*
 * Wraps a mode provider so it can be stored as a Serializable value.
 */
package unnamed

import java.io.Serializable

class ModeHolder(
    val mode: ModeProviderInterface,
) : Serializable
