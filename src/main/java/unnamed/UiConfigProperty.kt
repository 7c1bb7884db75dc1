package unnamed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.fragment.app.Fragment

/** The fragment's compose screen config (scope, list state, snackbar host), kept in the composition. */
val Fragment.uiConfig: UiConfig
    @Composable get() {
        val scope = rememberCoroutineScope()
        return remember { UiConfig(scope, LazyListState(), SnackbarHostState()) }
    }
