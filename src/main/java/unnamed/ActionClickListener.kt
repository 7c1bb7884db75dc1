/*
 * Handles clicks for an InterestsFragment2 by kind: kind 0 dismisses the fragment, and any other
 * kind runs submitWithResult on its screen view model through runAsync.
 */
package unnamed

import android.view.View

/**
 * Click listener for the [InterestsFragment2] actions, selected by [kind].
 */
class ActionClickListener(
    private val owner: InterestsFragment2,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> owner.dismiss()
            else -> {
                val screen = owner.viewModel.screen
                screen.runAsync { screen.submitWithResult() }
            }
        }
    }
}
