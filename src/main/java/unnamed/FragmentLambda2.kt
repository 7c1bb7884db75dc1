package unnamed

import com.ralletix.ui.screen.SearchResultsFragment

/**
 * An action on [fragment], chosen by [kind]; kind 8 is a tap on the save-search highlight of the
 * results screen, which closes the highlight.
 */
class FragmentLambda2(private val kind: Int, private val fragment: Any) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            8 -> (fragment as SearchResultsFragment).let {
                it.pageLoader?.dismiss()
                it.pageLoader = null
            }
        }
        return Unit
    }
}
