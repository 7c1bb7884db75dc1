package unnamed

import android.view.View
import android.widget.AdapterView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.ralletix.spareroomuk.R

/**
 * The base of the legacy activities: the app's activity, with colours read from its resources,
 * whether it is destroyed, what its back does, and a loading indicator for its first list.
 */
abstract class AppContext2 : BaseActivity() {

    /** Leaves the screen; the activity's back key hands over to it. */
    @JvmField
    val backHandler: LegacyBackHandler = LegacyBackHandler(this)

    /** True once the activity is destroyed: its views must not be touched then. */
    @JvmField
    var destroyed: Boolean = false

    fun resolveColor(@ColorRes id: Int): Int = ContextCompat.getColor(this, id)

    /** Shows the layout's progress bar (R.id.progressBar) until the screen's first list has rows. */
    fun showOptionsLoadingState() {
        val progress = findViewById<View>(R.id.progressBar) ?: return
        progress.visibility = View.VISIBLE
        (findViewById<View>(R.id.place_ad_wanted_areas_looking_in_list_lvLevel0) as? AdapterView<*>)?.emptyView = progress
    }

    override fun onDestroy() {
        destroyed = true
        super.onDestroy()
    }
}

/** The back of a legacy screen: the screen is closed. */
class LegacyBackHandler(private val activity: android.app.Activity) {
    fun handleBack() = activity.finish()
}
