package unnamed

import androidx.fragment.app.Fragment
import com.ralletix.spareroomuk.R
import com.ralletix.ui.screen.InterestsFragment

/**
 * Hands what the interests screens observe to the fragment: interest results to renderState,
 * suggestion results to renderSuggestions; on the form screen (InterestsFragment2), kind 0 draws
 * the rows and a submitted form leaves for the dashboard. [kind] tells the fragment's
 * observations apart.
 */
class InterestsObserver(private val fragment: Fragment, private val kind: Int) : StateObserver2 {
    override fun accept(value: Any?) {
        val screen = fragment
        if (screen is InterestsFragment2) {
            when {
                value is SubmittedState<*> -> startDashboardActivity(
                    screen.requireContext(),
                    screen.getString(R.string.thanks_for_submitting_your_interests)
                )
                kind == 0 && value is List<*> -> @Suppress("UNCHECKED_CAST") screen.adapter.submitList(value as List<Any>)
            }
            return
        }
        screen as InterestsFragment
        when (value) {
            is OutcomeResult -> screen.renderState(value)
            is SuggestionsResult -> screen.renderSuggestions(value)
        }
    }
}
