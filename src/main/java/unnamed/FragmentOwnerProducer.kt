package unnamed

import androidx.fragment.app.Fragment

/**
 * The producers of a fragment's activity-scoped view models: kinds 2, 5, 10 and 28 give the
 * activity's store, 3, 6, 11 and 29 its creation extras, 4, 7 and 12 its factory; any other kind
 * gives the fragment itself as the owner.
 */
class FragmentOwnerProducer<T>(val kind: Int, private val fragment: Fragment) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (kind) {
        2, 5, 10, 28 -> fragment.requireActivity().viewModelStore
        3, 6, 11, 29 -> fragment.requireActivity().defaultViewModelCreationExtras
        4, 7, 12 -> fragment.requireActivity().defaultViewModelProviderFactory
        else -> fragment
    } as T
}

typealias FragmentOwnerLambda<T> = FragmentOwnerProducer<T>
