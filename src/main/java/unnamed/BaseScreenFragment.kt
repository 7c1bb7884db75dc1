package unnamed

import android.os.Bundle

abstract class BaseScreenFragment : BaseFragment2() {
    /**
     * Both view models are created lazily on first access, so they must not be read before the
     * fragment is attached.
     */
    protected val viewModel: AppViewModelFactory by lazyViewModel(
        this,
        AppViewModelFactory::class,
        ActivityScopeLambda(19, this),
        ActivityScopeLambda(20, this),
        ActivityScopeLambda(21, this),
    )
    protected val sharedViewModel: ScreenHost by lazyViewModel(
        this,
        ScreenHost::class,
        ActivityScopeLambda(22, this),
        ActivityScopeLambda(23, this),
        ActivityScopeLambda(24, this),
    )

    open fun onRetry() {
        reloadScreen()
    }

    /**
     * Reload runs through the shared view model's screen view model, so it is scoped to the screen
     * host rather than this fragment.
     */
    fun reloadScreen() {
        val screenViewModel = sharedViewModel.screenViewModel
        screenViewModel.launchTask { screenViewModel.reload() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val callback = ScreenObserverLambda(3, this)
        liveData.observe(this, HolderLainterfaceWrapper(callback, '\u0000'))
    }

    fun finishActivity() {
        // Does nothing when the fragment is detached and activity is null.
        this.activity?.finish()
    }
}
