package unnamed

/** Whether a custom tab is showing this app's link in front of the app. */
object Analytics2 {
    @Volatile
    var isEnabled: Boolean = false
        private set

    fun setEnabled(enabled: Boolean) {
        isEnabled = enabled
    }
}
