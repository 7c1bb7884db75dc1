package unnamed

/** Forwards a shared advert to a listener's logAdvertShared. */
class TextsCallback(val offered: Boolean, val appName: String?, val sharedFrom: String?) : (AnalyticsListener) -> Any? {
    override fun invoke(listener: AnalyticsListener): Any? = listener.logAdvertShared(appName, sharedFrom, offered)
}
