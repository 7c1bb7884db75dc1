/*
 * Hosts the advert photos screen as Compose content and hands it the activity-result launchers for
 * camera, gallery and permissions. Most view models come from the activity, so their state is
 * shared with other screens of the same activity; PhotoViewModel2 is scoped to this fragment and
 * exposed under two names. Read-only mode comes from a PhotoRecord stored under "args". In that
 * mode the view takes window insets and back press finishes the activity. The launchers are
 * property initializers because registerForActivityResult must be called while the fragment is
 * being initialized, before it is created.
 */
package com.ralletix.ui.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.BaseFragment as BaseContentFragment
import unnamed.CameraViewModel
import androidx.activity.result.contract.ActivityResultContracts
import com.ralletix.viewmodel.LocationViewModel
import unnamed.PhotoRecord
import unnamed.PhotoRepository
import unnamed.PhotoViewModel2
import unnamed.PhotosScreen
import unnamed.ReviewViewModel
import unnamed.SelectionClearable
import unnamed.SharedResultViewModel
import unnamed.ErrorTranslator
import unnamed.SettingsViewModel
import unnamed.ShowSnackbar2
import unnamed.SnackbarItem
import unnamed.SystemUtils
import unnamed.UiConfig
import unnamed.UploadViewModel
import unnamed.applyWindowInsets
import unnamed.setupBackPress
import unnamed.uiConfig
import unnamed.getCurrentCoordinates

class AdvertPhotosFragment : BaseContentFragment(), SelectionClearable {
    /**
     * Held as Lazy objects rather than delegated, so each view model is only obtained when its
     * value is read.
     */
    val photoEventsViewModel = activityViewModels<unnamed.EventChannel>()
    val sharedAdvertViewModel = activityViewModels<unnamed.FavouritesViewModel>()
    val photoActionsViewModel = activityViewModels<unnamed.EventChannel>()
    internal val savedViewModel = activityViewModels<unnamed.ObservableViewModel>()

    @Inject
    lateinit var photoRepository: PhotoRepository

    private val photoViewModel by viewModels<PhotoViewModel2>()

    private val settingsViewModel by activityViewModels<SettingsViewModel>()

    private val uploadViewModel by activityViewModels<UploadViewModel>()

    private val cameraViewModel by activityViewModels<CameraViewModel>()

    private val locationViewModel by activityViewModels<LocationViewModel>()

    private val reviewViewModel by activityViewModels<ReviewViewModel>()

    /**
     * Recomputed, deserializing the arguments again, on every read. Missing or unreadable args
     * count as editable, so only a PhotoRecord with disabled set to true makes the screen
     * read-only.
     */
    private val isReadOnly: Boolean
        get() {
            val args = arguments?.let { bundle ->
                runCatching {
                    if (SystemUtils.isAndroidTiramisuOrLater()) {
                        bundle.getSerializable("args", PhotoRecord::class.java)
                    } else {
                        bundle.getSerializable("args") as? PhotoRecord
                    }
                }.getOrNull()
            }
            return args != null && args.disabled
        }

    /**
     * This and postAdvertPhotosViewModel return the same fragment-scoped instance.
     */
    val viewModel: PhotoViewModel2
        get() = photoViewModel

    val postAdvertPhotosViewModel: PhotoViewModel2
        get() = photoViewModel

    /** Where the photos the screen finished with go, for the screen that opened it. */
    val sharedResultViewModel: SharedResultViewModel by activityViewModels()

    @Inject
    lateinit var errorTranslator: ErrorTranslator

    /** Editing an existing advert's photos, rather than a step of the post-advert flow. */
    fun isEditMode(): Boolean = requireActivity() !is PostAdvertActivity

    /**
     * TakePicture reports true only when an image was saved to the Uri given at launch; only then
     * are the current coordinates requested.
     */
    val takePhotoLauncher =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { isSuccess ->
            if (isSuccess) locationViewModel.getCurrentCoordinates() else Unit
        }

    /**
     * The picked Uris go to uploadGalleryPhotos; a cancelled picker yields an empty list.
     */
    val pickPhotoLauncher =
        registerForActivityResult(ActivityResultContracts.GetMultipleContents()) { uris ->
            viewModel.uploadGalleryPhotos(uris)
        }

    /**
     * Opens the gallery only when no permission was denied: a result of {A=true, B=false} opens
     * nothing, and an empty result map counts as all granted.
     */
    val permissionsLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { resultMap ->
            if (resultMap.none { it.value.not() }) {
                pickPhotoLauncher.launch("image/*")
            }
        }

    override fun getSpanCount(isPortrait: Boolean): Int = if (isPortrait) 10 else 7

    override fun clearSelection() {
        viewModel.interactor.clearImageSelection()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            PhotosScreen(
                isReadonly = isReadOnly,
                uiConfig = uiConfig,
                photoViewModel = viewModel,
                settingsViewModel = settingsViewModel,
                uploadViewModel = uploadViewModel,
                cameraViewModel = cameraViewModel,
                cameraLauncher = takePhotoLauncher,
                galleryLauncher = pickPhotoLauncher,
                reviewViewModel = reviewViewModel,
                permissionLauncher = permissionsLauncher,
                locationViewModel = locationViewModel,
                photoRepository = photoRepository,
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (isReadOnly) {
            view.applyWindowInsets()

            setupBackPress(onBackPressed = { activity?.finish() })
        }
    }

    companion object {

        /**
         * The emit runs in uiConfig's coroutine scope, so this returns at once and the snackbar
         * event is delivered later; if the flow can't take it yet, the coroutine suspends rather
         * than the caller. JvmStatic lets Java call it on the class.
         */
        @JvmStatic
        fun showMessage(uiConfig: UiConfig, message: String) {
            val snackbarItem = SnackbarItem(message)

            uiConfig.coroutineScope.launch {
                uiConfig.eventFlow.emit(ShowSnackbar2(snackbarItem))
            }
        }
    }
}
