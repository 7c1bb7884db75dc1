/*
 * Hosts the post-advert confirmation screen as a Compose content view. It pairs a fragment-scoped
 * purchase view model with photo, preview and upload view models shared through the activity. Once
 * the view exists, navigation events navigate up and the advert manager is asked for purchase
 * settings. On a first creation only, it opens the pending photos sheet if any photo in the `args`
 * argument has no picture.
 */
package com.ralletix.ui.postAdvertConfirmation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.SnackbarHostState
import androidx.lifecycle.lifecycleScope
import unnamed.ConfirmationShowPendingPhotos
import unnamed.PendingPhotoUpload
import unnamed.PhotoInfo2
import unnamed.PostAdvertConfirmationArgs
import unnamed.UiConfig
import unnamed.UiEventConsumer
import unnamed.contentView
import unnamed.observeNavigation
import unnamed.AdvertUtils
import unnamed.BaseFragment as BasePostAdvertConfirmationFragment
import unnamed.PhotoUploadViewModel
import unnamed.PostAdvertPreviewViewModel
import unnamed.UploadViewModel
import unnamed.PurchaseViewModel

class PostAdvertConfirmationFragment : BasePostAdvertConfirmationFragment() {
    /**
     * These are declared without `by`, so they hold Lazy values rather than view models. Both ask
     * the activity store for the same class, so they resolve to the same instance.
     */
    val confirmationEventsViewModel = activityViewModels<unnamed.EventChannel>()
    val confirmationActionsViewModel = activityViewModels<unnamed.EventChannel>()
    internal val upgradeViewModel = activityViewModels<unnamed.ObservableViewModel>()

    private val confirmationViewModel: PurchaseViewModel by viewModels()
    /**
     * Exposes the fragment-scoped instance that the screen is also given.
     */
    val viewModel: PurchaseViewModel get() = confirmationViewModel

    private val photoViewModel: PhotoUploadViewModel by activityViewModels()

    private val previewViewModel: PostAdvertPreviewViewModel by activityViewModels()

    private val uploadViewModel: UploadViewModel by activityViewModels()

    /**
     * This must be assigned before onCreateView runs, because the screen reads it as its navigator
     * and an unassigned lateinit throws.
     */
    lateinit var advertUtils: AdvertUtils

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return contentView(requireContext()) {
            PostAdvertConfirmationScreen(
                viewModel = confirmationViewModel,
                photoViewModel = photoViewModel,
                previewViewModel = previewViewModel,
                uploadViewModel = uploadViewModel,
                navigator = advertUtils
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        observeNavigation { findNavController().navigateUp() }
        confirmationViewModel.advertManager.getPurchaseSettings()
        // Photos that failed to upload with the advert wait in the pending photos sheet, to be retried or discarded.
        val info = (arguments?.getSerializable("args") as? PostAdvertConfirmationArgs)?.info
        val photos = info?.uploadedPhotos.orEmpty()
        // The null check on savedInstanceState keeps the sheet from reopening after recreation. A
        // missing argument or a list with no null picture skips it. For example, with three photos
        // of which one has no picture, all three are mapped into the sheet, not just the failed
        // one.
        if (savedInstanceState == null && info != null && photos.any { it.picture == null }) {
            // The sheet event is sent through a consumer built on the view lifecycle scope, with a
            // fresh list state and snackbar host.
            UiEventConsumer(this, UiConfig(viewLifecycleOwner.lifecycleScope, LazyListState(), SnackbarHostState()), 18)
                .onEvent(ConfirmationShowPendingPhotos(PhotoInfo2(photos.map { PendingPhotoUpload(it.pendingPhoto, it.picture) }, info)))
        }
    }
}
