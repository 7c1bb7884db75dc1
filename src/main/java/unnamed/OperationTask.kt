/*
 * Runs one controller step for an operation, chosen by kind. Kind 0 applies changes, kind 1
 * applies the final state to the view if the operation is still pending, and any other kind drops
 * it from the pending and running lists.
 */
package unnamed

class OperationTask(
    private val owner: SpecialEffectsController,
    private val operation: ChangeInfo,
    private val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> owner.applyChanges(operation)
            1 -> if (owner.pendingOperations.contains(operation)) {
                operation.finalState.applyState(operation.fragment.mView, owner.container)
            }
            else -> {
                owner.pendingOperations.remove(operation)
                owner.runningOperations.remove(operation)
            }
        }
    }
}
