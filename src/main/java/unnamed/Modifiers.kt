/*
 * Wraps two Compose modifier calls for callers that hold a plain Function0.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier

object Modifiers {
    /**
     * The value onClick returns is discarded, so only its side effects count.
     */
    fun clickable(modifier: Modifier, onClick: Function0<*>): Modifier = modifier.clickable { onClick() }

    fun fillWidth(modifier: Modifier): Modifier = modifier.fillMaxWidth()
}
