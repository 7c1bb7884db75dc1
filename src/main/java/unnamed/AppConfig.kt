package unnamed

import android.content.pm.ApplicationInfo
import com.ralletix.App

/** The running site's settings as the screens ask for them, read from the selected region's config. */
class AppConfig(val country: Country) {

    fun facebookAppId(): String = country.facebookAppId

    fun termsUrl(): String = country.termsUrl

    fun privacyPolicyUrl(): String = country.privacyPolicyUrl

    /** No site sets a brand of its own, so shared texts name the app. */
    fun brandName(): String? = null

    fun siteName(): String = country.domain

    /** The smallest number a search text must reach to be taken as an advert id. */
    fun minAdvertId(): Int = 1

    companion object {
        @JvmStatic
        fun get(): AppConfig = AppConfig(RegionUtils.current())

        @JvmStatic
        fun current(): AppConfig = get()

        @JvmStatic
        fun isDebug(): Boolean = (App.instance.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

        @JvmStatic
        fun isUk(): Boolean = RegionUtils.isDefaultRegion()
    }
}
