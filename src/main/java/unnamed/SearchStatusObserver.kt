/*
 * Observes search status results for ConfirmListFragment, with mode choosing its role. Mode 0 only
 * passes loaded items to the adapter. Any other mode ends loading first. It then shows a snackbar
 * for a missing status or a failure, or emits feedback and dismisses the fragment for unchanged or
 * updated results.
 */
package unnamed

import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.ralletix.spareroomuk.R

class SearchStatusObserver(val fragment: ConfirmListFragment, val mode: Int) : StateObserver2{
    override fun onChanged(value: Any?){
        // The value must be a non-null ConfirmListData, or the cast throws.
        val state = value as ConfirmListData
        when(mode) {
            0 -> {
                if (state is SearchStatusLoaded) {
                    fragment.adapter.submitList(state.items, null)
                }
            }
            else -> {
                // Loading is cleared before the state is checked, so it stops even for states that
                // none of the branches handle.
                fragment.setLoading(false)
                if (state is SearchStatusMissing) {
                    val message = fragment.getString(R.string.search_status_must_be_specified)
                    val coordinator: CoordinatorLayout = (fragment.viewBinding!! as SearchStatusBinding).coordinator
                    SnackbarUtils.showSnackbar(coordinator, message)
                } else if (state is SearchStatusUnchanged) {
                    fragment.feedbackViewModel.emit(PlainFeedback)
                    fragment.dismiss()
                } else if (state is SearchStatusUpdated) {
                    fragment.feedbackViewModel.emit(MessageFeedback(fragment.getString(R.string.search_status_updated)))
                    fragment.dismiss()
                } else if (state is SearchStatusFailed) {
                    // The generic failure text is passed as the message, and the snackbar shows
                    // the translated state's message.
                    val translated = fragment.errorTranslator.toErrorState(
                        state.error,
                        message = fragment.getString(R.string.failed_to_update_search_status)
                    )
                    val coordinator: CoordinatorLayout = (fragment.viewBinding!! as SearchStatusBinding).coordinator
                    SnackbarUtils.showSnackbar(coordinator, translated.message)
                }
            }
        }

    }
}
