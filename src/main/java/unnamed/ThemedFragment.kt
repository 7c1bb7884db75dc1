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

    @Suppress("UNCHECKED_CAST")
    fun setBackAction(action: Any) {
        backCallback?.remove()
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                when (action) {
                    is Runnable -> action.run()
                    is Function0<*> -> action()
                    is Function1<*, *> -> (action as (Any?) -> Any?)(null)
                }
            }
        }
        backCallback = callback
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
    }
}
