/*
 * Hosts the post-advert landing screen and marks the post-advert flow as started each time its
 * view is built. A camera-style result contract returns an image uri, which goes to the landing
 * view model. Launch events observed from the inner view model start the post-advert activity
 * through a separate launcher. Both launchers are registered as property initializers, which meets
 * the rule that registerForActivityResult runs before the fragment is created.
 */
package com.ralletix.ui.postAdvertLanding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import unnamed.contentView
import unnamed.BaseFragment as BasePostAdvertLandingFragment
import unnamed.ContactViewModel
import unnamed.PhotoViewModel
import unnamed.postAdvertStarted
import unnamed.ResultContract
import unnamed.LaunchPostAdvertEvent
import unnamed.PostAdvertIntentFactory

class PostAdvertLandingFragment : BasePostAdvertLandingFragment() {
    /**
     * This is declared without `by`, so it holds a Lazy value and not the view model itself.
     */
    val sharedAdvertViewModel = activityViewModels<unnamed.FavouritesViewModel>()

    private val landingViewModel: PhotoViewModel
            by viewModels()
    val viewModel: PhotoViewModel get() = landingViewModel

    /** Starts the post-advert flow for a result. */
    val postAdvertLauncher = registerForActivityResult(
        androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult()
    ) { }

    /**
     * A null uri, such as one from a cancelled capture, is ignored, so the view model only sees
     * real photos.
     */
    private val activityResultLauncher = registerForActivityResult(
        ResultContract(3)
    ) { imageUri ->
        if (imageUri != null) {
            landingViewModel.onPhotoTaken(imageUri)
        }
    }

    private val contactViewModel: ContactViewModel
            by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // This runs on every onCreateView, so it fires again whenever the view is rebuilt, for
        // example on returning from the back stack.
        landingViewModel.innerViewModel.postAdvertStarted()

        return contentView(requireContext()) {
            PostAdvertLandingScreen(
                viewModel = landingViewModel,
                contactViewModel = contactViewModel,
                launcher = activityResultLauncher
            )
        }
    }

    /** The advert type tapped starts the post-advert flow for it, as the screens' event router does for the landing. */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is bound to the view lifecycle, so launches stop when the view is destroyed
        // and a rebuilt view subscribes again.
        landingViewModel.innerViewModel.observeEvents(viewLifecycleOwner) { event ->
            if (event is LaunchPostAdvertEvent) postAdvertLauncher.launch(PostAdvertIntentFactory.create(event.args.type, this))
        }
    }
}
