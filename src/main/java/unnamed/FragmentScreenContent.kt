package unnamed

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** A compose fragment's root content: draws the screen the fragment hands over, in the app theme. */
class FragmentScreenContent(val kind: Int, val fragment: Any) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val screen = (fragment as? ScreenSource)?.currentScreen() ?: return
        val params = ComposeParams(null, null, null, null, null, null, null, null, null, null)
        ScreenRenderer.render(screen, params, Modifier.fillMaxSize(), null, null, composer, 64, 24)
    }
}
