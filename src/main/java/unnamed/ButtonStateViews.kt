package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** A button row with no click handler of its own (its state only), called with the composer and flags. */
object ButtonStateViews {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun buttonState(item: ButtonState, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) {
        val content: @Composable () -> Unit = { ButtonStateView(item) {} }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
