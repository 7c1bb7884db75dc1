/*
 * Shows the landing screen of the photo view model's inner handler. The handler's state holder is
 * read as composition state, and when that state is a LandingUiState its screen is rendered at
 * full size. The only callback passed in forwards advert-type taps to the handler.
 */
package com.ralletix.ui.postAdvertLanding

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import unnamed.AdvertTypeAction
import unnamed.ComposeParams
import unnamed.ContactViewModel
import unnamed.LandingUiState
import unnamed.PhotoViewModel
import unnamed.ScreenRenderer
import unnamed.asState

/** The post-an-advert landing: the handler's landing screen; a tapped advert type starts that advert. */
@Suppress("UNUSED_PARAMETER")
@Composable
fun PostAdvertLandingScreen(
    viewModel: PhotoViewModel,
    contactViewModel: ContactViewModel,
    launcher: ActivityResultLauncher<Any>,
) {
    val handler = viewModel.innerViewModel
    val state = handler.stateHolder.asState(currentComposer).value as? LandingUiState
    // The remember is keyed on the handler, so the callback set is rebuilt only when the handler
    // changes and not on every recomposition.
    val params = remember(handler) {
        ComposeParams(
            { item: Any? -> if (item is AdvertTypeAction) handler.onAdvertTypeSelected(item.type) },
            null, null, null, null, null, null, null, null, null,
        )
    }
    ScreenRenderer.render(state?.screen, params, Modifier.fillMaxSize(), null, null, currentComposer, 0, 0)
}
