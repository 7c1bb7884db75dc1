package unnamed

import androidx.fragment.app.viewModels

/** The sort-options sheet: its rows come from [adapter], its edits go to the [viewModel]'s sheet handler. */
class SortOptionsFragment : BaseFragment() {

    lateinit var adapter: MultiTypeListAdapter

    val viewModel: Lazy<SortViewModelValue> = viewModels()
}
