package unnamed

/** A fragment whose server-driven screen is drawn by its themed content. */
fun interface ScreenSource {
    fun currentScreen(): UiNode?
}
