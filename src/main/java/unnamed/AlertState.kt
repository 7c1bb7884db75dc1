package unnamed

/** What the alert sheet shows: one row per channel the alert has. */
data class AlertState(val list: List<AlertRow>)
