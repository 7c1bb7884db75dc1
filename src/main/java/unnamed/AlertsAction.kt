package unnamed

/** Where the alerts screen can go. */
sealed class AlertsAction {
    object Home : AlertsAction()

    object ClearAllAlerts : AlertsAction()
}
