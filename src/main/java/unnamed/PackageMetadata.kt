package unnamed

import android.content.Context
import android.content.pm.PackageManager

/**
 * The versions of this app and of Google Play services that the messaging requests send; each is
 * looked up the first time it is asked for.
 */
class PackageMetadata(val context: Context) {
    var gmsVersionCode: Int = 0
    var appVersionName: String? = null
    private var versionCode: String? = null

    @Synchronized
    fun appVersionCode(): String? {
        if (versionCode == null) populateAppVersionInfo()
        return versionCode
    }

    @Synchronized
    fun populateAppVersionInfo() {
        val info = try {
            context.packageManager.getPackageInfo(context.packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
        if (info != null) {
            @Suppress("DEPRECATION")
            versionCode = info.versionCode.toString()
            appVersionName = info.versionName
        }
    }
}
