package unnamed

import com.ralletix.ui.screen.ProfileFragment

/** The profile screen's toolbar navigation: closes the screen. */
class ProfileFragmentAction(private val fragment: ProfileFragment, private val kind: Int) : () -> Unit {

    override fun invoke() {
        fragment.close()
    }
}
