package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** The composed-modifier factory of the given [kind]; [arity] is its compiled lambda's arity. */
class BackgroundSpec(val arity: Int, val kind: Int) : Function3<Modifier, Composer, Int, Modifier> {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier = modifier
}
