/*
 * Runs a draft step on the view model chosen by attack. If attack is 0, it always dispatches
 * DraftUpdateAction. For any other value, it checks permissionRequest.isPermissionRequired(): if
 * that is true, it dispatches the action; otherwise it marks the draft granted and shows the
 * permission dialog.
 */
package unnamed

internal class DraftUpdateCoroutine(
    private val viewModel: FlowHandler,
    private val attack: Int
) {

    suspend fun invokeSuspend() {
        when (attack) {
            0 -> viewModel.handle(DraftUpdateAction)
            else -> {
                val permissionRequest = viewModel.secondaryDependency as PermissionRequest
                if (permissionRequest.isPermissionRequired()) {
                    viewModel.handle(DraftUpdateAction)
                } else {
                    viewModel.draft.granted = true
                    viewModel.showPermissionDialog()
                }
            }
        }
    }
}
