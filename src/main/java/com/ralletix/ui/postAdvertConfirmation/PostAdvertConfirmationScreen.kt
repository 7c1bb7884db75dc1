/*
 * Reads the remembered state of the purchase view model's helper. When that state is a
 * PostAdvertConfirmationState, its screen is handed to the shared renderer at full size, and no
 * callbacks are attached.
 */
package com.ralletix.ui.postAdvertConfirmation

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import unnamed.AdvertUtils
import unnamed.ComposeParams
import unnamed.PhotoUploadViewModel
import unnamed.PostAdvertConfirmationState
import unnamed.PostAdvertPreviewViewModel
import unnamed.PurchaseViewModel
import unnamed.ScreenRenderer
import unnamed.UploadViewModel

/** The advert-posted confirmation: the purchase handler's confirmation screen, item by item. */
@Suppress("UNUSED_PARAMETER")
@Composable
fun PostAdvertConfirmationScreen(
    viewModel: PurchaseViewModel,
    photoViewModel: PhotoUploadViewModel,
    previewViewModel: PostAdvertPreviewViewModel,
    uploadViewModel: UploadViewModel,
    navigator: AdvertUtils,
) {
    // Any other state type gives null here, and the renderer then receives a null screen.
    val state = viewModel.purchaseHelper.rememberState().value as? PostAdvertConfirmationState
    // All ten parameter slots are null, so this screen sets up no callbacks.
    val params = ComposeParams(null, null, null, null, null, null, null, null, null, null)
    ScreenRenderer.render(state?.screen, params, Modifier.fillMaxSize(), null, null, currentComposer, 0, 0)
}
