package unnamed

import com.ralletix.ui.screen.AccountFragment

/** The account rows a highlight can point at, besides settings and profile. */
object FeaturedAdsStep : HighlightTarget

object BoostsStep : HighlightTarget

object FeaturedAdsTarget : HighlightFeature

object BoostsTarget : HighlightFeature

/**
 * Runs when the user is done with the highlight of [target] on the account screen: the highlight
 * counts as seen and is taken off the screen.
 */
class HighlightListener(private val fragment: AccountFragment, private val target: HighlightFeature, val kind: Int) : () -> Unit {
    override fun invoke() {
        fragment.highlightViewModel.onFeatureHighlighted(target)
        fragment.scrollListener?.dismiss()
    }
}
