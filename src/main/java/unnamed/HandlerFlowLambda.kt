package unnamed

/**
 * A handler's start-up work; [label] selects which. Label 2 (the caption handler) shows the
 * draft's caption in the input, focused.
 */
class HandlerFlowLambda(
    val handler: SheetHandler,
    val argument: Any?,
    completion: Any?,
    val label: Int,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        val draft = handler.state as SortState
        handler.postResult(TextInputState(draft.label, null, true, true))
        return Unit
    }
}
