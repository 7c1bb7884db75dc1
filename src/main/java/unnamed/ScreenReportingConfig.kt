package unnamed

import android.content.Context
import android.content.pm.PackageManager

/** Whether analytics reports screens by itself: the app's manifest flag, on unless the app turns it off. */
class ScreenReportingConfig(private val context: Context) {

    fun isScreenReportingEnabled(): Boolean = try {
        val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        info.metaData?.getBoolean("google_analytics_automatic_screen_reporting_enabled", true) ?: true
    } catch (e: PackageManager.NameNotFoundException) {
        true
    }
}
