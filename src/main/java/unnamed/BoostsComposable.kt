/*
 * Acts as a Compose content lambda that takes padding, a Composer and change flags, then either
 * skips recomposition or hands off to the fragment's renderContent with the stored binding and
 * config.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import com.ralletix.ui.boosts.BoostsFragment

/**
 * The constructor's padding is a BottomSheetToolbarBinding, and inside apply a parameter of the
 * same name hides it, so apply reaches the binding as this.padding.
 */
class BoostsComposable(
    val fragment: BoostsFragment,
    val padding: BottomSheetToolbarBinding,
    val content: UiConfig
) : TriFunction<PaddingValues, Composer, Int, Unit> {
    override fun apply(padding: PaddingValues, composer: Composer, changed: Int) {
        var flags = changed
        // Record whether the padding changed, then skip the content when nothing changed.
        if ((flags and 0xe) == 0) {
            // Bits 0xe hold the padding state, 4 when the Composer reports a changed value and 2
            // when unchanged, and they are worked out only when the caller left them zero.
            flags = flags or if (composer.changed(padding)) 4 else 2
        }
        // Skipping needs the masked flags to equal 18, meaning unchanged padding (2) plus bit 16
        // from the caller: changed=16 with the same padding gives 18, and the content is skipped
        // if the composer is skipping.
        if ((flags and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            fragment.renderContent(
                padding,
                this.padding,
                content,
                composer,
                (flags and 0xe) or 0x1240,
            )
        }
    }
}
