/*
 * Serializable alert setting: on/off, optional frequencies, multiple-allowed flag.
 */
package unnamed

import java.io.Serializable

data class Alert2(
    val on: Boolean,
    val frequency: List<*>? = null,
    val allowMultiple: Boolean = false
) : Serializable
