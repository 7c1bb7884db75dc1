package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ralletix.ui.screen.SearchResultsFragment

/** The search screen's toolbar: whether its header shows expanded or collapsed ([CollapsedHeader]). */
class SearchToolbarViewModel : ViewModel() {
    val headerState = LiveValue<Any?>()
}

/** The toolbar of the search screen hosting the results list, shared with its parent fragment. */
val SearchResultsFragment.toolbarViewModel: SearchToolbarViewModel
    get() = ViewModelProvider(requireParentFragment())[SearchToolbarViewModel::class.java]
