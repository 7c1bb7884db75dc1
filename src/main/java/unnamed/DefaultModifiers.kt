/*
 * Supplies the d61 built by yN1 from a main-axis and a cross-axis alignment, returning one shared
 * instance for the Mp.a and rf0.n0 pair and a remembered one for any other pair.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

object DefaultModifiers {
    @JvmField
    val DefaultModifier = yN1(1, Mp.a, null, 0f, a60(rf0.n0))

    @JvmStatic
    @Composable
    fun rememberModifier(
        mainAxisAlignment: Jp,
        crossAxisAlignment: EB
    ): d61 {
        return if (mainAxisAlignment == Mp.a && crossAxisAlignment == rf0.n0) {
            DefaultModifier
        } else {
            // Keyed on both alignments, so changing either rebuilds the value, while an unchanged
            // pair returns the same instance on recomposition.
            remember(mainAxisAlignment, crossAxisAlignment) {
                yN1(1, mainAxisAlignment, null, mainAxisAlignment.c(), a60(crossAxisAlignment))
            }
        }
    }
}
