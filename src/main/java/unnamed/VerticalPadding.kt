/*
 * Padding.vertical as a Dp, read once when this file's properties initialise.
 */
package unnamed

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

val VerticalPadding: Dp = Padding.vertical.dp
