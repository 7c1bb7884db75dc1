package unnamed

import androidx.fragment.app.Fragment

/** Shows this screen over [host]'s activity, under [tag]; popping the back stack closes it. */
fun Fragment.show(host: Fragment, tag: String) {
    host.requireActivity().supportFragmentManager.beginTransaction().add(android.R.id.content, this, tag).addToBackStack(tag).commit()
}
