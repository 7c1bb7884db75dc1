package unnamed

import android.content.Context
import androidx.browser.customtabs.CustomTabsClient

/** Finds the browser that can show custom tabs. */
object BrowserUtils {
    @JvmStatic
    fun findCustomTabsPackage(context: Context): String? = CustomTabsClient.getPackageName(context, null)
}
