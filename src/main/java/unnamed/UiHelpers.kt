package unnamed

import android.content.Context
import androidx.browser.customtabs.CustomTabsClient
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object UiHelpers {

    @Composable
    fun FillBox(content: @Composable () -> Unit, modifier: Modifier) {
        Box(modifier) { content() }
    }

    /** The package of the browser that serves Custom Tabs, or null when none does. */
    fun customTabsPackageName(context: Context): String? = CustomTabsClient.getPackageName(context, null)
}
