package unnamed

/** Runs one of the handler's actions (a suspend lambda) in the handler's scope. */
class TitleDescriptionAction(val action: Any?, val completion: Any?, val kind: Int) : suspend () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(): Any? = (action as suspend () -> Any?)()
}
