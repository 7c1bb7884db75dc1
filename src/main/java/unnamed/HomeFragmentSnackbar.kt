package unnamed

import com.ralletix.ui.screen.HomeFragment
import kotlinx.coroutines.launch

/** Shows [item] in the home screen's snackbar host, in the scope its UI config owns. */
fun HomeFragment.Companion.showSnackbar(uiConfig: UiConfig, item: SnackbarItem) {
    uiConfig.scope.launch { uiConfig.showSnackbar(item) }
}
