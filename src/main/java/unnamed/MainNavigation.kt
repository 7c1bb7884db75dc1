package unnamed

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** The app-wide destinations a screen can open from its host activity. */
open class MainNavigation(private val activity: FragmentActivity) {

    /** Opens the app's page in the store, where the user rates it; [origin] is the prompt that led there. */
    open fun navigateToRating(origin: RatingOrigin) {
        val uri = Uri.parse("market://details?id=" + activity.packageName)
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            activity.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.packageName))
            )
        }
    }
}

/** The navigation [T] of this screen: its host activity when that offers it, else the app-wide one. */
inline fun <reified T> Fragment.nav(): T {
    val host = requireActivity()
    return host as? T ?: MainNavigation(host) as T
}
