package unnamed

/** The app's error log: errors go to the crash reporter as non-fatal reports. */
object Logging {
    @JvmStatic
    fun logger(): Logging = this

    fun logError(message: String, throwable: Throwable) = AnalyticsEventBus.recordNonFatal(message, throwable)
}
