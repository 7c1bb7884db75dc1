package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Draws a clickable row of a server-driven section. */
object RowViews {
    /** The full-width row; a tap hands the row's handler to [onClick] (no click when [onClick] is null). */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun row(row: ClickableRowModel, modifier: Modifier, onClick: Function1<*, *>?, composer: Composer, changed: Int, defaults: Int) {
        val click = onClick as Function1<Any?, Any?>?
        val content: @Composable () -> Unit = {
            val base = if (click != null) modifier.clickable { click(row.handler) } else modifier
            Box(base)
        }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
