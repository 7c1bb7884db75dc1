package unnamed

import androidx.fragment.app.Fragment

/**
 * Shows this screen over [host]'s activity, under [tag]; popping the back stack closes it. It is the primary
 * navigation fragment while shown, so back closes it rather than the nav host's screen under it.
 */
fun Fragment.show(host: Fragment, tag: String) {
    host.requireActivity().supportFragmentManager.beginTransaction().add(android.R.id.content, this, tag)
        .setPrimaryNavigationFragment(this).addToBackStack(tag).commit()
}
