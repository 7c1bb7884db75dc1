/*
 * Fragment that renders its screen as Compose content inside a ComposeView and holds two lazily
 * created view models, a RegistrationViewModel and an ObservableViewModel. Activity results are
 * not handled in the fragment itself; they are handed to the registration view model's helper as
 * an asynchronous task. The registration view model is reached through currentChatViewModel, which
 * casts the lazy value.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView

class ComposeFragment3 : BaseFragment() {
    val chatViewModel: EventChannelLazy
    val secondaryViewModel: EventChannelLazy

    init {
        val ownerLambda = FragmentLambda<androidx.lifecycle.ViewModelStoreOwner>(17, this)
        // One owner lazy is shared by the store, default-factory and extras producers, so all
        // three resolve against the same ViewModelStoreOwner.
        val lazyOwner = LazyFactory.create(LazyMode.NONE, ProducerWrapper(ownerLambda, 2))
        chatViewModel =
            CoroutineUtils.createViewModelLazy(
                this,
                JvmClassRef.getOrCreate(RegistrationViewModel::class.java),
                LazyOwnerLambda(lazyOwner, 12),
                LazyOwnerLambda(lazyOwner, 13),
                ExtrasLambda(this, lazyOwner, 21),
            )
        secondaryViewModel =
            CoroutineUtils.createViewModelLazy(
                this,
                JvmClassRef.getOrCreate(ObservableViewModel::class.java),
                FragmentLambda(14, this),
                FragmentLambda(15, this),
                FragmentLambda(16, this),
            )
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        intent: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Reading the lazy here creates the RegistrationViewModel on first access if the screen
        // has not created it yet.
        val handler = currentChatViewModel().registrationHelper
        // The task receives requestCode, the helper and the intent; resultCode is not passed to
        // it.
        handler.launchTask(TaskLambda(requestCode, handler, intent, null, 24))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?,
    ): View {
        val context: Context = requireContext()

        val screenContent = ScreenLambda(24, this)
        // The screen content is wrapped as a composable lambda and then installed into the new
        // ComposeView below.
        val content = ComposableLambda(1388979641, true, screenContent)

        val view = ComposeView(context)
        ComposeViewContent.setTrackedContent(
            -1927036967,
            true,
            ComposeViewContent.wrapContent(view, SharedValues.viewStrategy, content),
            view,
        )
        return view
    }

    fun currentChatViewModel(): RegistrationViewModel = chatViewModel.value as RegistrationViewModel
}
