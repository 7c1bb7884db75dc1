/*
 * Calling an instance suspends until the target's refresh returns.
 */
package unnamed

internal class RefreshFlowCollector(private val flow: Target) {
    suspend operator fun invoke() {
        flow.refresh()
    }
}
