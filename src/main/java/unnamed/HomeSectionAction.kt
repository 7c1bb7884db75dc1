package unnamed

import androidx.fragment.app.Fragment

/** The back action a screen's content sets on [fragment]: leaves the screen, closing the activity when it is the last one. */
class HomeSectionAction(private val fragment: Fragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (!fragment.parentFragmentManager.popBackStackImmediate()) {
            fragment.requireActivity().finish()
        }
    }
}

typealias DetailAction = HomeSectionAction
