package unnamed

import androidx.fragment.app.Fragment

/**
 * The producers of a fragment's activity-scoped view models: kinds 2, 5 and 28 give the
 * activity's store, 3, 6 and 29 its creation extras, 4 and 7 its factory; any other kind gives the
 * fragment itself as the owner.
 */
class FragmentOwnerProducer<T>(val kind: Int, private val fragment: Fragment) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (kind) {
        2, 5, 28 -> fragment.requireActivity().viewModelStore
        3, 6, 29 -> fragment.requireActivity().defaultViewModelCreationExtras
        4, 7 -> fragment.requireActivity().defaultViewModelProviderFactory
        else -> fragment
    } as T
}

typealias FragmentOwnerLambda<T> = FragmentOwnerProducer<T>
