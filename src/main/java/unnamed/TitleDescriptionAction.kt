package unnamed

/**
 * Runs one of the handler's actions in the handler's scope. Like a compiled suspend lambda it is
 * invoked with its continuation, which goes on to the wrapped action.
 */
class TitleDescriptionAction(val action: Any?, val completion: Any?, val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(continuation: Any?): Any? = (action as (Any?) -> Any?)(continuation)
}
