package unnamed

import androidx.fragment.app.Fragment

/**
 * The view model producers of the verification screen: 0-2 and 3-5 give the activity's store,
 * creation extras and factory (for the shared and the account view models), 6 the fragment itself
 * as owner.
 */
class VerificationProducers(private val fragment: Fragment, val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0, 3 -> fragment.requireActivity().viewModelStore
        1, 4 -> fragment.requireActivity().defaultViewModelCreationExtras
        2, 5 -> fragment.requireActivity().defaultViewModelProviderFactory
        else -> fragment
    }
}
