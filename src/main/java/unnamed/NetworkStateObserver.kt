package unnamed

/** Tells whether the device is online, and stops listening for network changes on shutdown. */
interface NetworkStateObserver {
    fun isOnline(): Boolean

    fun shutdown()
}
