/*
 * Bundles one Action type with its optional email and push alerts.
 */
package unnamed

import java.io.Serializable

data class AlertGroup(
    val type: Action,
    val email: Alert2?,
    val push: Alert2?
): Serializable
