/*
 * Exposes Compose's heading semantics key under the name flagKey.
 */
package unnamed

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey

object PropertyKeys {
    @JvmField val flagKey: SemanticsPropertyKey<Unit> = SemanticsProperties.Heading
}
