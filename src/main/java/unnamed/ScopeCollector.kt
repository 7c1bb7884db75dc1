/*
 * Suspends while HostActions runs a ScopeAction for the given state on this host.
 */
package unnamed

suspend fun CoroutineHost.collectScope(state: ScopeOwner) {
    HostActions.runWith(this, ScopeAction(state, null))
}
