/*
 * Exposes the compact padding as Compose dp, converted once when the value is first loaded.
 */
package unnamed

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

val CompactPadding: Dp = Padding.compact.dp
