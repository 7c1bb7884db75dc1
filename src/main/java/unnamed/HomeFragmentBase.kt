package unnamed

import androidx.fragment.app.Fragment

/**
 * Base class of the home screen fragment.
 */
abstract class HomeFragmentBase : Fragment()
