/*
 * Serves a search list fragment as both swipe-to-refresh listener and permission result callback.
 * A refresh calls SearchListRefreshHook, and permission results are launched on the view model's
 * delegate inside an ActionHandlerLambda that also receives that delegate.
 */
package unnamed

import androidx.activity.result.ActivityResultCallback
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ralletix.viewmodel.SearchListViewModel

import com.ralletix.ui.screen.SearchListFragment

class SearchListPermissionCallback(
    val fragment: SearchListFragment,
) : SwipeRefreshLayout.OnRefreshListener, ActivityResultCallback<Map<String, Boolean>> {

    override fun onRefresh() {
        SearchListRefreshHook.refresh()
    }

    override fun onActivityResult(p0: Map<String, Boolean>) {
        val results = p0 as Map<*, *>
        val delegate = viewModel.delegate
        delegate.launch(ActionHandlerLambda(results, delegate, null, 17))
    }

    /**
     * The view model is read from the fragment on every access, so it follows whatever the
     * fragment currently holds.
     */
    private val viewModel: SearchListViewModel
        get() = fragment.viewModel
}
