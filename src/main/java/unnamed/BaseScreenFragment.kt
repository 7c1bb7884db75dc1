/*
 * Base fragment that shares two activity-scoped view models, starts observing their live data in
 * onCreate, and gives subclasses helpers to retry, reload and finish.
 */
package unnamed

import android.os.Bundle
import androidx.fragment.app.activityViewModels

abstract class BaseScreenFragment : BaseFragment2() {
    protected val viewModel: AppViewModelFactory by activityViewModels()
    protected val sharedViewModel: ScreenHost2 by activityViewModels()
    val liveData get() = sharedViewModel.liveData
    val eventStream get() = sharedViewModel.eventStream

    /**
     * Subclasses can override this to change retry behaviour; by default it reloads.
     */
    open fun onRetry() {
        reloadScreen()
    }

    /**
     * Reads screenViewModel each time it is called and passes reload to that view model's
     * launchTask.
     */
    fun reloadScreen() {
        val screenViewModel = sharedViewModel.screenViewModel
        screenViewModel.launchTask { screenViewModel.reload() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val callback = LambdaDispatcher2(3, this)
        // Using the fragment as lifecycle owner makes LiveData stop delivering updates once the
        // fragment is destroyed.
        liveData.observe(this, ObserverAdapter2(callback, '\u0000'))
    }

    fun finishActivity() {
        this.activity?.finish()
    }
}
