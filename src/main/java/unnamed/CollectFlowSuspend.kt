/*
 * Builds a flow from a StateSelector over repository, maps it through transform, and collects it
 * with a StateInvoker that wraps a ResultHandler.
 */
package unnamed

public class CollectFlowSuspend(
    public val repository: UiConfig,
    public val transform: UiNode,
) {
    public suspend fun execute() {
        val source = FlowFactory.fromSnapshot(StateSelector(repository, 0))
        Flow2.wrap(MappedFlow(source, transform, 0)).collect(
            StateInvoker(
                ResultHandler(3, repository),
                2
            )
        )
    }
}
