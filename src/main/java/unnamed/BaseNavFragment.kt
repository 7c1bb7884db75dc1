package unnamed

import androidx.activity.OnBackPressedCallback
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.SnackbarHostState
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavOptions

/**
 * [BaseFragment] for screens shown in one of two navigation hosts (the main one or the detail
 * pane): it finds the host's controller, handles back presses and holds the Compose screen's
 * config.
 */
abstract class BaseNavFragment : BaseFragment() {

    /** Set when the screen must load its content the next time its view is created, as on its first. */
    var shouldReload = true

    /** The scope, list state and snackbar host the Compose screen draws with. */
    val uiConfig: UiConfig by lazy { UiConfig(lifecycleScope, LazyListState(), SnackbarHostState()) }

    private var backPressCallback: OnBackPressedCallback? = null

    /** The controller of [host]: [PrimaryNavHost] is the activity's, any other this fragment's own. */
    fun getDestination(host: Any): NavController =
        findNavController(if (host == PrimaryNavHost) ActivityNavSource else FragmentNavSource)!!

    /** Replaces the back-press handler of this screen; null removes it. */
    fun setBackPressHandler(handler: (() -> Unit)?) {
        backPressCallback?.remove()
        backPressCallback = handler?.let {
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() = it()
            }.also { callback -> requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback) }
        }
    }

    /**
     * Back goes up this screen's host (a conversation opened from the inbox goes back to it); only
     * where nothing is under the screen does [onBackPressed] run.
     */
    fun setupBackPress(onBackPressed: () -> Unit) =
        setBackPressHandler { if (findNavController(FragmentNavSource)?.navigateUp() != true) onBackPressed() }

    /** A screen of this fragment asks to go to [destinationId] with [args]. */
    open fun onNavRequested(destinationId: Int, args: Any?) = navigate(destinationId, args)

    fun navigate(destinationId: Int, args: Any?, navController: NavController?, navOptions: NavOptions?) =
        navigateWith(destinationId, args, navController, navOptions)
}
