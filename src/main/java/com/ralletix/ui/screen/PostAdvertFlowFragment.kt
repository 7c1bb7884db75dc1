/*
 * Runs the post-advert flow screen: a Compose UI backed by a fragment-scoped view model and a
 * SharedViewModel, plus four activity-result launchers for picking content, taking a picture,
 * requesting permissions and starting an intent sender. Each launcher routes its result to a
 * PostAdvertResultCallback that is given this fragment. All launchers are registered during
 * construction. onResume asks the view model for its photo upload change and collects its progress
 * when one exists. The companion's launchRequest starts a request task on a screen model's scope
 * without needing a fragment instance.
 */
package com.ralletix.ui.screen

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import unnamed.AdvertFactoryProducer
import unnamed.AdvertOwnerProducer
import unnamed.AdvertScreenModel
import unnamed.AdvertStoreProducer
import unnamed.BaseFragment
import unnamed.ComposableBlock
import unnamed.ComposeConstants
import unnamed.ComposeSupport
import unnamed.Coroutines
import kotlin.LazyThreadSafetyMode as LazyMode
import unnamed.PostAdvertFlowContent
import unnamed.PostAdvertFlowProducers
import unnamed.PostAdvertFlowViewModel
import unnamed.PostAdvertRequestTask
import unnamed.PostAdvertResultCallback
import unnamed.RequestFactory
import unnamed.create
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import android.net.Uri
import unnamed.SharedViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras

class PostAdvertFlowFragment : BaseFragment() {

    @JvmField
    val viewModelLazy: ViewModelLazy<*>

    @JvmField
    val sharedViewModelLazy: ViewModelLazy<*>

    /**
     * Input is a MIME type string; the GetMultipleContents contract returns a list of the picked
     * Uris, which is empty if the user picks nothing.
     */
    @JvmField
    val contentsLauncher: ActivityResultLauncher<String>

    /**
     * Input is the Uri the camera app writes to; the result is a Boolean telling whether the
     * picture was saved there.
     */
    @JvmField
    val pictureLauncher: ActivityResultLauncher<Uri>

    /**
     * The result maps each requested permission to whether it was granted.
     */
    @JvmField
    val permissionsLauncher: ActivityResultLauncher<Array<String>>

    /**
     * The result is an ActivityResult carrying the result code and any returned Intent.
     */
    @JvmField
    val intentSenderLauncher: ActivityResultLauncher<IntentSenderRequest>

    val viewModel: PostAdvertFlowViewModel
        get() = viewModelLazy.value as PostAdvertFlowViewModel

    init {
        val ownerProducer = PostAdvertFlowProducers(this, 3)
        // NONE mode skips locking, so the owner must be read on one thread; the single lazy gives
        // store, extras and factory the same owner.
        val owner = lazy(LazyMode.NONE, AdvertOwnerProducer(29, ownerProducer))
        val viewModelClass = PostAdvertFlowViewModel::class
        val storeProducer = AdvertStoreProducer(owner, 18)
        val extrasProducer = AdvertStoreProducer(owner, 19)
        val factoryProducer = AdvertFactoryProducer(19, this, owner)
        viewModelLazy = ViewModelLazy(viewModelClass, storeProducer as () -> ViewModelStore, factoryProducer, extrasProducer as () -> CreationExtras)

        val sharedClass = SharedViewModel::class
        val sharedStore = PostAdvertFlowProducers(this, 0)
        val sharedExtras = PostAdvertFlowProducers(this, 1)
        val sharedFactory = PostAdvertFlowProducers(this, 2)
        sharedViewModelLazy = ViewModelLazy(sharedClass, sharedStore as () -> ViewModelStore, sharedFactory as () -> ViewModelProvider.Factory, sharedExtras as () -> CreationExtras)

        // Registration has to happen before the fragment is created, which is why it sits in init
        // rather than in a lifecycle callback; launching any of these later depends on this
        // earlier registration.
        val contents = ActivityResultContracts.GetMultipleContents()
        contentsLauncher = registerForActivityResult(contents, PostAdvertResultCallback(this, 0)) as ActivityResultLauncher<String>
        val picture = ActivityResultContracts.TakePicture()
        pictureLauncher = registerForActivityResult(picture, PostAdvertResultCallback(this, 1)) as ActivityResultLauncher<Uri>
        val permissions = ActivityResultContracts.RequestMultiplePermissions()
        permissionsLauncher = registerForActivityResult(permissions, PostAdvertResultCallback(this, 2)) as ActivityResultLauncher<Array<String>>
        val intentSender = ActivityResultContracts.StartIntentSenderForResult()
        intentSenderLauncher = registerForActivityResult(intentSender, PostAdvertResultCallback(this, 3)) as ActivityResultLauncher<IntentSenderRequest>
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        val context = requireContext()
        val content = PostAdvertFlowContent(8, this)
        val block = ComposableBlock(1313329813, content, true)
        val view = ComposeView(context)
        ComposeSupport.applyContent(
            -1927036967,
            true,
            ComposeSupport.createContent(view, ComposeConstants.defaultStrategy, block),
            view
        )
        return view
    }

    override fun onResume() {
        super.onResume()

        // The safe call turns this into a no-op when getBlockingOrNull returns null; onResume runs
        // on every return to the foreground, so collection can be started more than once.
        viewModel.photoUploadChange.getBlockingOrNull()?.collectProgress()
    }

    companion object {

        @JvmStatic
        fun launchRequest(screen: AdvertScreenModel, tag: String) {
            // The tag is passed as both of the first two arguments.
            val advertRequest = RequestFactory.create(tag, tag, null, null, 14)
            // The task receives the screen model and the built request, and it is launched in
            // screen.scope rather than in any fragment's scope.
            Coroutines.launch(screen.scope, null, PostAdvertRequestTask(screen, advertRequest, null, 9), 3)
        }
    }
}
