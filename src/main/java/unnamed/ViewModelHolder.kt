/*
 * A dialog fragment subclass that adds nothing to DialogFragment.
 */
package unnamed

import androidx.fragment.app.DialogFragment

class ViewModelHolder : DialogFragment()
