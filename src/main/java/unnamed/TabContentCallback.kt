package unnamed

/** Receives the content loaded for a tab. */
interface TabContentCallback {
    fun onLoaded(content: Any?)
}
