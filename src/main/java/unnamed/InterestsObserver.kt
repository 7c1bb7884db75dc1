package unnamed

import com.ralletix.spareroomuk.R

/**
 * Hands what the interests form screen (InterestsFragment2) observes to it: kind 0 draws the rows,
 * and a submitted form leaves for the dashboard. (The interests screen's own observers are
 * [InterestsListener].)
 */
class InterestsObserver(private val fragment: InterestsFragment2, private val kind: Int) : StateObserver2 {
    override fun accept(value: Any?) {
        val screen = fragment
        when {
            value is SubmittedState<*> -> startDashboardActivity(
                screen.requireContext(),
                screen.getString(R.string.thanks_for_submitting_your_interests)
            )
            kind == 0 && value is List<*> -> @Suppress("UNCHECKED_CAST") screen.adapter.submitList(value as List<Any>)
        }
    }
}
