package unnamed

import com.ralletix.ui.screen.SearchListFragment

/** Back press of a screen, by kind. Kind 6: the search list closes its suggestions first, then goes back. */
class BackHandler(val kind: Int, val fragment: SearchListFragment) : () -> Unit {
    override fun invoke() {
        val binding = fragment.binding as SearchListBinding
        if (binding.suggestionsContainer.visibility == android.view.View.VISIBLE) {
            fragment.setSuggestionsVisible(false, false)
        } else {
            fragment.navigateUp()
        }
    }
}
