package unnamed

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment

/**
 * What a back press does in the activity it was made for: the activity's navigation goes back a
 * screen, and the activity closes when it is on its first screen.
 */
class ActivityAction(val kind: Int, val activity: Activity) : Runnable {
    override fun run() {
        val navHost = (activity as? FragmentActivity)?.supportFragmentManager?.fragments
            ?.firstOrNull { it is NavHostFragment } as NavHostFragment?
        if (navHost?.navController?.popBackStack() != true) {
            activity.finish()
        }
    }
}
