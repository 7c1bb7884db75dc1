package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextStyle

/** Re-runs AppUtils.ProvideDensity with the arguments it was first called with (kind 1). */
class StyleRestartBlock(
    private val color: Long,
    private val textStyle: TextStyle,
    private val content: Function2<*, *, *>,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        AppUtils.ProvideDensity(color, textStyle, content, composer, changed or 1)
    }
}
