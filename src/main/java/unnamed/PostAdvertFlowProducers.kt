package unnamed

import androidx.fragment.app.Fragment

/**
 * The view model producers of the posting flow fragment: 0, 1 and 2 give the activity's store,
 * creation extras and factory (for view models shared with the activity), 3 the fragment itself as owner.
 */
class PostAdvertFlowProducers(private val fragment: Fragment, val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        2 -> fragment.requireActivity().defaultViewModelProviderFactory
        else -> fragment
    }
}
