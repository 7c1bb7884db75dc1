package unnamed

import com.ralletix.spareroomuk.R

/**
 * Error result handler
 *
 * Error callback that posts an error message to the [viewModel]. The [kind] selects which
 * message is shown.
 *
 * @property viewModel [TopUpViewModel]
 */
class ErrorResultHandler(
    private val viewModel: TopUpViewModel,
    private val kind: Int
) : (Throwable) -> Unit {

    /**
     * Posts the error message that belongs to [kind].
     *
     * @param result [Throwable]
     */
    override fun invoke(result: Throwable) {
        // The thrown value is never inspected; only kind picks the message, and any kind other
        // than 1 or 2 falls back to the view model's failure message.
        when (kind) {
            0 -> {
                viewModel.postErrorEvent(errorMessage = viewModel.getFailureMessage())
            }
            1 -> {
                viewModel.postErrorEvent(viewModel.app.getString(R.string.failed_to_cancel_auto_top_up))
            }
            2 -> {
                viewModel.postErrorEvent(viewModel.app.getString(R.string.edit_amount_failure))
            }
            else ->
                viewModel.postErrorEvent(errorMessage = viewModel.getFailureMessage())
        }
    }
}
