package unnamed

import androidx.fragment.app.Fragment

// Hands the fragment to the listener; operation 0 selects the first callback, any other value the second.
class FragmentAction(val operation: Int, val fragment: Fragment) : Function1<AnalyticsListener, Unit> {
    /**
     * Only 0 means added; any other operation value, including negative ones, is treated as
     * removed.
     */
    override fun invoke(it: AnalyticsListener) {
        when (operation) {
            0 -> {
                it.trackFragmentScreen(fragment)
            }
            else -> {
                it.trackFragmentClosed(fragment)
            }
        }
    }
}
