package unnamed

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.runtime.Composer

/** Gives the ripple alphas and the ripple colour of a theme. */
interface ThemeResolver {
    fun resolveColors(composer: Composer): RippleAlpha

    fun resolveColor(composer: Composer): Long
}
