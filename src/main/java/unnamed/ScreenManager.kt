package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import java.util.ArrayDeque

/**
 * Launches made for fragments of one FragmentManager, in launch order; a result goes to the
 * fragment its launch was made for.
 */
class ScreenManager(@JvmField val fragmentManager: FragmentManager) {
    @JvmField
    val pendingLaunches = ArrayDeque<LaunchRecord>()

    @JvmField
    val store = this

    fun findByWho(who: String): Fragment? = fragmentManager.findFragmentByTag(who)
}
