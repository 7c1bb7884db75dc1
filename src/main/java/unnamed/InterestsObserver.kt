package unnamed

import com.ralletix.ui.screen.InterestsFragment

/**
 * Hands what the interests screen observes to the fragment: interest results to renderState,
 * suggestion results to renderSuggestions. [kind] tells the fragment's observations apart.
 */
class InterestsObserver(private val fragment: InterestsFragment, private val kind: Int) : StateObserver2 {
    override fun accept(value: Any?) {
        when (value) {
            is OutcomeResult -> fragment.renderState(value)
            is SuggestionsResult -> fragment.renderSuggestions(value)
        }
    }
}
