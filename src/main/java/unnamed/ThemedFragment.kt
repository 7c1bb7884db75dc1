package unnamed

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment

/**
 * A fragment drawing a server-driven screen in the app theme: the screen is the [UiNode] held by
 * its view model's ui state, and a back action set by its content replaces the default back.
 */
abstract class ThemedFragment : Fragment(), ScreenSource {
    abstract val viewModel: UiStateModel

    private var backCallback: OnBackPressedCallback? = null

    override fun currentScreen(): UiNode? = viewModel.uiState.value as? UiNode

    fun setBackAction(action: Any) {
        backCallback = replaceBackAction(backCallback, action)
    }
}
