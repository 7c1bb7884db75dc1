/*
 * Runs one of three draft actions on a results fragment's form view model, picked by the kind
 * code. Every branch first resets the form and then launches a DraftActionCoroutine through
 * launchProfileTask.
 */
package unnamed

class ActionLambda(
    private val kind: Int,
    private val owner: ResultsFragment,
) : () -> Any {
    /**
     * Kind 1 launches with updateDraft false and returns true. Kind 0 and any other value launch
     * with updateDraft true and return Unit, so true comes back only for kind 1.
     */
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val e = owner
                with(e.viewModel) {
                    formViewModel.reset()
                    formViewModel.launchProfileTask(DraftActionCoroutine(formViewModel, updateDraft = true))
                }
                return Unit
            }
            1 -> {
                val e = owner
                e.viewModel.apply {
                    formViewModel.reset()
                    formViewModel.launchProfileTask(DraftActionCoroutine(formViewModel, updateDraft = false))
                }
                return true
            }
            else -> {
                with(owner.viewModel) {
                    formViewModel.reset()
                    formViewModel.launchProfileTask(DraftActionCoroutine(formViewModel, updateDraft = true))
                }
                return Unit
            }
        }
    }
}
