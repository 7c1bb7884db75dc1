package unnamed

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

/** Shows this dialog over [fragment], beside it in its fragment manager, so results reach it. */
fun DialogFragment.showFor(fragment: Fragment, tag: String) = show(fragment.parentFragmentManager, tag)
