package unnamed

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** Shows this dialog or sheet over [host], under [tag]. */
fun DialogFragment.show(host: Fragment, tag: String) = show(host.childFragmentManager, tag)

/** Shows this dialog or sheet over [host], under [tag]. */
fun DialogFragment.show(host: FragmentActivity, tag: String) = show(host.supportFragmentManager, tag)
