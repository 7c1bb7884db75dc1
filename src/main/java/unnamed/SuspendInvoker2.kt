/*
 * Holds the body of a two-argument suspend lambda that scrolls the labels bottom sheet's list to
 * the selected label's position, or to 0 when no label is selected. invoke first builds a fresh
 * instance bound to the given completion through create, then runs invokeSuspend on it at once
 * with Unit. The first argument passed to create is not used.
 */
package unnamed

class SuspendInvoker2(
    val owner: LabelsBottomSheetFragment,
    completion: Completion?
) : SuspendBlock(2, completion), (Any?, Any?) -> Any? {

    override fun invokeSuspend(result: Any?): Any? {
        ResultChecks.throwOnFailure(result)
        val fragment = owner
        // The !! throws NullPointerException when the fragment has no binding at the time the body
        // runs.
        val binding = fragment.binding!! as LabelsBottomSheetBinding
        val label = fragment.selectedLabel
        val newPosition: Int = if (label != null) label.position() else 0
        binding.labelList.scrollTo(newPosition)
        return Unit
    }

    override fun create(completion: Completion, value: Any?): Completion {
        return SuspendInvoker2(owner, completion)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (this.create(p2 as Completion, p1) as SuspendInvoker2).invokeSuspend(Unit)
    }
}
