package unnamed

/** The label sheet's create task: creates the label with the given name and colour through the label store (SingleLabelHandler). */
class StateActionLambda(
    val store: Any?,
    val name: String,
    val colour: String,
    val completion: Any?,
    val kind: Int,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = (store as DraftViewModel).createLabel(name, colour)
}
