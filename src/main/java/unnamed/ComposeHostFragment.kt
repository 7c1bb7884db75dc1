/*
 * Hosts a Compose screen in a fragment and gives it three view models. The account view model's
 * form is exposed as viewModel, and the event channel's events are exposed as dialogViewModel; the
 * third is a filter view model. onCreateView returns a new ComposeView whose content comes from
 * ScreenContentLambda, which is given this fragment. setBackAction keeps one back-press callback
 * at a time.
 */
package unnamed

import androidx.lifecycle.LiveData
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.compose.ui.platform.ComposeView
import unnamed.BindingFragment as BaseFragment

class ComposeHostFragment : BaseFragment<Nothing>() {

    /**
     * Renaming the JVM getter frees the name getPrimaryViewModel for the explicit function below,
     * which returns the same instance.
     */
    @get:JvmName("primaryViewModelValue")
    val primaryViewModel: AccountViewModel3 by run {
        // One owner lazy, created without a thread-safety lock, is shared by the store, extras and
        // factory lambdas. All three therefore resolve the same owner, which is built once on
        // first use.
        val owner = lazy(LazyThreadSafetyMode.NONE, OwnerProducer(HostFragmentLambda(3, this), 4))
        CoroutineUtils.viewModelLazy(
            this,
            AccountViewModel3::class,
            LazyOwnerLambda(owner, 26),
            LazyOwnerLambda(owner, 27),
            FactoryLambda(this, owner, 28)
        )
    }

    private val secondaryViewModel: FilterViewModel2 by CoroutineUtils.viewModelLazy(
        this,
        FilterViewModel2::class,
        FragmentLambda(27, this),
        FragmentLambda(28, this),
        FragmentLambda(29, this)
    )

    private val tertiaryViewModel: EventChannel by CoroutineUtils.viewModelLazy(
        this,
        EventChannel::class,
        HostFragmentLambda(0, this),
        HostFragmentLambda(1, this),
        HostFragmentLambda(2, this)
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val ctx = requireContext()
        val composition = ComposeContentLambda(
            -1386898153,
            true,
            ScreenContentLambda(18, this)
        )

        val view =
            ComposeView(ctx)
        with(view) {
            ComposeViewContent.setTrackedContent(
                -1927036967,
                true,
                ComposeViewContent.wrapContent(this, ContentWrappers.DEFAULT, composition),
                this
            )
        }
        return view
    }

    fun getPrimaryViewModel() = primaryViewModel

    /** The screen's view model: the account form the primary view model holds. */
    val viewModel: ScreenViewModel2 get() = primaryViewModel.accountRepository

    /** The answers of the screen's dialogs, as the event channel delivers them. */
    @Suppress("UNCHECKED_CAST")
    val dialogViewModel: Lazy<LiveData<Any?>> = lazy(LazyThreadSafetyMode.NONE) { tertiaryViewModel.events as LiveData<Any?> }

    private var backCallback: OnBackPressedCallback? = null

    /** Replaces the back action with [action] while the view lives. */
    fun setBackAction(action: Any) {
        // The previous callback goes to replaceBackAction and only the result is stored, so
        // repeated calls keep a single callback.
        backCallback = replaceBackAction(backCallback, action)
    }
}
