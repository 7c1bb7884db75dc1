package unnamed

import androidx.compose.runtime.Composable

// Renders the body (mode 0) or the whole screen again.
class UpdateChangedLambda(
    val receiver: ComposeListFragment2,
    val ui: ScreenUi,
    val mode: Int
) {

    @Composable
    fun invoke() {
        when (mode) {
            0 -> receiver.renderBody(ui)
            else -> receiver.renderScreen(ui)
        }
    }
}
