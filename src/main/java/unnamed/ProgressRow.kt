/*
 * Composes one indeterminate circular spinner, centred horizontally in a box that fills the
 * available width.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** A spinner centred in a full-width row. */
@Composable
fun ProgressRow(@Suppress("UNUSED_PARAMETER") item: ProgressItem) {
    // The box spans the whole width, so Center alignment puts the spinner in the middle of the
    // row.
    Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}
