/*
 * Hosts a draft screen as a Compose view and lazily obtains two view models. The draft view model
 * gets its store owner from a lazily resolved owner, and the observable view model is scoped
 * through fragment lambdas. onContinue acts only when the draft handler holds a rooms draft. For a
 * new draft target it resets and relaunches state, and for any other target it launches a target
 * job.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelStoreOwner

class DraftFragment : BaseFragment(), ScreenHost {
    val draftViewModelLazy: LazyViewModel
    val observableViewModelLazy: LazyViewModel

    init {
        val ownerProducer = FragmentLambda<ViewModelStoreOwner>(26, this)
        // The draft view model's store owner is resolved lazily, without synchronization
        val owner = Lazies.create(LazyMode.NONE, OwnerLambda(ownerProducer, 22))
        // The store and factory lambdas all share the one lazy owner.
        draftViewModelLazy = ViewModelLazies.create(
            this,
            ClassRefs.of(DraftViewModel3::class.java),
            StoreLambda(owner, 18),
            StoreLambda(owner, 19),
            FactoryLambda(this, owner, 9),
        )
        observableViewModelLazy = ViewModelLazies.create(
            this,
            ClassRefs.of(ObservableViewModel2::class.java),
            FragmentLambda(23, this),
            FragmentLambda(24, this),
            FragmentLambda(25, this),
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = requireContext()
        val content = FragmentScreenContent(5, this)
        val block = ComposableBlock(-1505546153, true, content)
        val view = ComposeView(context)
        ComposeViewSetup.setContent(
            -1927036967,
            true,
            ComposeViewSetup.wrapContent(view, ComposeDefaults.standard, block),
            view,
        )
        return view
    }

    /**
     * Reading the lazy value creates the view model on first use.
     */
    fun draftViewModel(): DraftViewModel3 = draftViewModelLazy.value as DraftViewModel3

    /**
     * Returns 5 for both entering and leaving.
     */
    override fun getAnimationType(enter: Boolean): Int = 5

    override fun onContinue() {
        val viewModel = draftViewModel()
        val target = DraftTarget
        val handler = viewModel.handler
        // With no rooms draft, nothing is reset or launched.
        if (handler.roomsDraft != null) {
            when (target as Any) {
                is NewDraftTarget -> {
                    handler.reset()
                    handler.launch(StateJob(handler, null, 29))
                }

                else -> handler.launch(DraftTargetJob(target, handler, null, 0))
            }
        }
    }

}
