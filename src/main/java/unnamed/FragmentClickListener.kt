/*
 * Sends a click to the challenge fragment's view model, choosing the action by mode.
 */
package unnamed

import android.view.View

class FragmentClickListener(
    val fragment: ChallengeFragment,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when(mode) {
            // Modes 0 and 1 do the same thing: post the fragment's current challenge action to
            // submittedActions.
            0 -> {
                val viewModel = fragment.viewModel()
                viewModel.submittedActions.post(fragment.challengeAction())
            }
            1 -> {
                val viewModel = fragment.viewModel()
                viewModel.submittedActions.post(fragment.challengeAction())
            }
            else -> {
                // Any other mode cancels through handle rather than posting.
                fragment.viewModel().handle(ChallengeEvent.Cancel)
            }
        }
    }
}
