package unnamed

import java.io.Serializable

/**
 * Data for the alert bottom sheet dialog.
 *
 * @param alerts Alerts to show.
 * @param alertType Type of alert to render.
 */
data class AlertBottomSheetRequest(
    val alerts: Alerts,
    val alertType: Action,
) : Serializable
