package unnamed

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

/** Draws an action icon of a toolbar. */
object ActionIcons {
    /** The icon as a button that runs [action] when tapped. */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun show(icon: IconSource, modifier: Modifier?, action: () -> Any?, composer: Composer, changed: Int, defaults: Int) {
        val content: @Composable () -> Unit = {
            IconButton(onClick = { action() }, modifier = modifier ?: Modifier) {
                Icon(painterResource(icon.icon), contentDescription = icon.description)
            }
        }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
