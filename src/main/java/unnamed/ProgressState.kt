package unnamed

/** Whether a screen shows its loading indicator. */
data class ProgressState(val visible: Boolean)
