/*
 * Draws a Material 3 HorizontalDivider with its default thickness and colour as a separator
 * between list rows.
 */
package unnamed

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable

@Composable
fun LineListDivider() {
    HorizontalDivider()
}
