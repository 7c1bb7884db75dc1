/*
 * Picks a fragment's state holder by kind and renders that holder's remembered screen state at
 * full size through the shared renderer. Kinds other than 12 and 25 give an empty body.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.fragment.app.Fragment
import com.ralletix.ui.filters.screen.FiltersFragment
import com.ralletix.ui.manageAd.ManageAdvertFragment

/**
 * The compose body of a fragment's screen; [kind] names the fragment: 12 the filters screen,
 * 25 the manage-advert screen. Each draws its view model's screen state item by item.
 */
class FragmentComposeContent(private val kind: Int, private val fragment: Fragment) : Function2<Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // The fragment cast must agree with the kind: kind 12 with a manage-advert fragment throws
        // ClassCastException.
        val holder: BaseViewModel2? = when (kind) {
            12 -> (fragment as FiltersFragment).viewModel.controller
            25 -> (fragment as ManageAdvertFragment).viewModel.manageAdvertHelper
            else -> null
        }
        // The composable lambda is then called directly as a two-argument function, passing this
        // call's composer and change flags through.
        val content: @Composable () -> Unit = {
            if (holder != null) FragmentScreen(holder)
        }
        (content as (Composer, Int) -> Unit)(composer, changed)
    }
}

@Composable
private fun FragmentScreen(holder: BaseViewModel2) {
    val screen = holder.rememberState().value
    val params = ComposeParams(null, null, null, null, null, null, null, null, null, null)
    ScreenRenderer.render(screen, params, Modifier.fillMaxSize(), null, null, currentComposer, 0, 0)
}
