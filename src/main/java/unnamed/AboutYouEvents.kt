package unnamed

import java.io.Serializable

/** Opens the options sheet of one about-you field. */
class ShowOptions(val args: OptionsBottomSheetArgs) : ScreenEvent

/** Opens the free-text interests sheet with the [text] written so far. */
class ShowFreeText(val text: String?) : ScreenEvent

/** The about-you screen is built again from its draft. */
object ReloadScreen : ScreenEvent

data class FreeTextInterestsArgs(val text: String?) : Serializable

/** Runs once the adapter has taken [event]'s items: moves the list to the position it gives, if any. */
class ScrollLambda(private val fragment: AboutYouFragment, private val event: LoadedState) : Runnable {
    override fun run() {
        val position = event.scrollPosition ?: return
        fragment.binding.recyclerView.scrollToPosition(position)
    }
}
