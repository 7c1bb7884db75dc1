package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.ralletix.ui.boosts.BoostsFragment

/** The boosts scaffold's content: the loaded boosts screen, inside the scaffold's padding. */
class BoostsContentLambda(val fragment: BoostsFragment, val data: Any?, val params: ComposeParams) :
    (PaddingValues, Composer, Int) -> Unit {
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) {
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val screen = (data as? BoostsData)?.details
        ScreenRenderer.render(screen, params, Modifier.padding(padding), null, null, composer, 64, 24)
    }
}
