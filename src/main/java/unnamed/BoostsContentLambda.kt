package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import com.ralletix.ui.boosts.BoostsFragment

/**
 * The boosts scaffold's content once [data] is loaded: the fragment's boosts list inside the
 * scaffold's padding, as the fragment's own scaffold draws it.
 */
class BoostsContentLambda(val fragment: BoostsFragment, val data: Any?, val params: ComposeParams) :
    (PaddingValues, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) {
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val body: @Composable () -> Unit = {
            val screenState = fragment.viewModel.screenState.collectAsState().value
            fragment.renderContent(padding, screenState, fragment.viewModel.listState)
        }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}
