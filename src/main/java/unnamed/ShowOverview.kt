package unnamed

import androidx.compose.runtime.Composer
import com.ralletix.ui.boosts.BoostsFragment

/** The boosts screen's top bar: the overview section of the loaded boosts. */
@Suppress("UnusedReceiverParameter")
fun BoostsFragment.showOverview(overview: Any?, composer: Composer, changed: Int) =
    ScreenRenderer.renderSection(overview, null, composer, changed, 2)
