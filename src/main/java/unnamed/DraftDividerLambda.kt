/*
 * Stores a modifier, a divider config and two flag words, and on each invoke passes them with the
 * given composer to one of three divider composables. The variant field picks which composable is
 * called. The four-argument constructor always sets the variant to 0.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class DraftDividerLambda(
    val modifier: Modifier,
    val divider: DividerConfig,
    val changedBits: Int,
    val defaultBits: Int,
    // Selects which divider composable is recomposed
    val variant: Int
) : Function2<Composer, Int, Unit> {

    /**
     * Takes the divider before the modifier, swaps them into the primary order, and selects
     * variant 0, so invoke calls Divider.
     */
    constructor(
        divider: DividerConfig,
        modifier: Modifier,
        changedBits: Int,
        defaultBits: Int
    ) : this(modifier, divider, changedBits, defaultBits, 0)

    override fun invoke(composer: Composer, changed: Int) {
        when (variant) {
            0 -> {
                // Bit 0 is forced on before the bits are passed on; for example, changedBits 6
                // becomes 7.
                val updateChangedFlags =
                    ComposeUtils.updateChangedFlags(this.changedBits or 1)

                DividerKt.Divider(
                    updateChangedFlags,
                    this.defaultBits,
                    composer,
                    this.divider, modifier
                )
            }
            1 -> {
                val updateChangedFlags =
                    ComposeUtils.updateChangedFlags(this.changedBits or 1)

                DividerRowKt.DividerRow(
                    updateChangedFlags,
                    this.defaultBits,
                    composer,
                    this.divider, modifier
                )
            }
            else -> {
                // Any variant other than 0 or 1, including negative values, ends up here.
                val updateChangedFlags =
                    ComposeUtils.updateChangedFlags(this.changedBits or 1)

                DividerItemKt.DividerItem(
                    updateChangedFlags,
                    this.defaultBits,
                    composer,
                    this.divider, modifier
                )
            }
        }
    }
}
