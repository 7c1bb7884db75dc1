/*
 * Adapts a ScopeHandler to ScopeObserver by forwarding each observed draw scope to the handler
 * unchanged.
 */
package unnamed;

public final class ObserverAdapter implements ScopeObserver {
    public final ScopeHandler target;

    public ObserverAdapter(ScopeHandler handler) {
        target = handler;
    }

    @Override
    public final void observe(DelegatingDrawScope delegatingDrawScope) {
        target.handle(delegatingDrawScope);
    }
}
