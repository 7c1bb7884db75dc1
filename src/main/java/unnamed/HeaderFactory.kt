package unnamed

/** Headers of the advert form screens. */
object HeaderFactory {
    /** The standard screen header titled [title]; [tag] names the header to its screen and is not drawn (DialogHeader holds no tag). */
    @Suppress("UNUSED_PARAMETER")
    fun header(title: String, tag: Any? = null): DialogHeader = FeatureFlagProvider.createIconButtonState(title)

    /** The small section header row titled [text]. */
    fun title(text: String): SmallHeaderItem = SmallHeaderItem(text)
}
