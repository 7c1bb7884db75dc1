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

    private var iidImpl: Int = 0

    /** 0 when Play services cannot send messages here, 1 for the registration service, 2 for the token-request receiver. */
    @Synchronized
    fun iidImplementation(): Int {
        if (iidImpl != 0) return iidImpl
        val pm = context.packageManager
        if (pm.checkPermission("com.google.android.c2dm.permission.SEND", "com.google.android.gms") == PackageManager.PERMISSION_DENIED) {
            return 0
        }
        if (android.os.Build.VERSION.SDK_INT < 26) {
            val services = pm.queryIntentServices(
                android.content.Intent("com.google.android.c2dm.intent.REGISTER").setPackage("com.google.android.gms"), 0
            )
            if (services.isNotEmpty()) {
                iidImpl = 1
                return iidImpl
            }
        }
        val receivers = pm.queryBroadcastReceivers(
            android.content.Intent("com.google.iid.TOKEN_REQUEST").setPackage("com.google.android.gms"), 0
        )
        iidImpl = if (receivers.isNotEmpty() || android.os.Build.VERSION.SDK_INT >= 26) 2 else 1
        return iidImpl
    }
}
