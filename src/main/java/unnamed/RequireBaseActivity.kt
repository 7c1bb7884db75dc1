package unnamed

import androidx.fragment.app.Fragment

/** The host activity as the app's [BaseActivity]; throws when the fragment is not attached to one. */
fun Fragment.requireBaseActivity(): BaseActivity = requireActivity() as BaseActivity
