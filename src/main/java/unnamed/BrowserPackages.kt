package unnamed

import android.content.Context

/** The browser that shows custom tabs; empty when there is none. */
object BrowserPackages {
    fun customTabsPackage(context: Context): String = BrowserUtils.findCustomTabsPackage(context).orEmpty()
}
