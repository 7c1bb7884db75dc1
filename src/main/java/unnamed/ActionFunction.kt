/*
 * Runs one of two actions, chosen by kind, on the screen view model of a ComposeListFragment2's
 * listing view model, calling cancel before starting new work through runAsync.
 */
package unnamed

/**
 * Action on the [ComposeListFragment2] screen, selected by [kind].
 */
class ActionFunction(
    private val owner: ComposeListFragment2,
    private val kind: Int
) : () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            1 -> {
                val screenViewModel = owner.getListingViewModel().screen

                // Kind 1 cancels and loads the next page only when content is already present, yet
                // returns true either way; any other kind always cancels, reloads and returns
                // Unit.
                if (screenViewModel.content != null) {
                    screenViewModel.cancel()
                    screenViewModel.runAsync(run = ScreenViewModel3::nextPage)
                }

                return true
            }
            else -> {
                val screenViewModel = owner.getListingViewModel().screen

                screenViewModel.cancel()
                screenViewModel.runAsync(run = ScreenViewModel3::reload)
                return Unit
            }
        }
    }
}
