/*
 * Observer that forwards each changed value to an InterestsFragment, with kind deciding how the
 * value is read. Kinds 0 and 1, and any kind outside 0 to 4, treat it as suggestions and call
 * renderSuggestions. Kinds 2 to 4 treat it as a state and call renderState.
 */
package unnamed

import com.ralletix.ui.screen.InterestsFragment
import unnamed.OutcomeResult as InterestsState
import unnamed.SuggestionsResult as InterestSuggestions

internal class InterestsListener(
    private val fragment: InterestsFragment,
    private val kind: Int
) : StateObserver2 {

    /**
     * If the value's type does not match what the kind expects, the cast throws
     * ClassCastException.
     */
    override fun onChanged(value: Any?) {
        val e = fragment; val i = kind
        when (i) {
            0 -> {
                val suggestions = value as InterestSuggestions
                e.renderSuggestions(suggestions)
            }
            1 -> {
                val suggestions = value as InterestSuggestions
                e.renderSuggestions(suggestions)
            }
            2 -> {
                val q = value as InterestsState
                e.renderState(q)
            }
            3 -> {
                val errOp0 = value as InterestsState
                e.renderState(errOp0)
            }
            4 -> {
                val errOp0 = value as InterestsState
                e.renderState(errOp0)
            }
            else -> {val errOp0 = value as InterestSuggestions
                e.renderSuggestions(errOp0)}
        }
    }
}
