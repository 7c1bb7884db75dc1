/*
 * Applies one deferred state transition. When run, it acts only if the holder's current key is
 * still the same object it was created for, so a task queued for a superseded state does nothing.
 */
package unnamed;

public final class StateUpdateTask implements Runnable {
    public final StateHolder holder;
    public final StateMapper mapper;
    public final StateKey stateToTransition;
    public final StateRegistry registry;
    public final int flag;

    public StateUpdateTask(StateHolder stateHolder, StateMapper stateMapper, StateKey stateKey, StateRegistry stateRegistry, int i) {
        this.holder = stateHolder;
        this.mapper = stateMapper;
        this.stateToTransition = stateKey;
        this.registry = stateRegistry;
        this.flag = i;
    }

    @Override
    public final void run() {
        StateHolder stateHolder = this.holder;
        if(stateHolder.currentKey() == this.stateToTransition) {
            // The mapped value is stored first, so the registered listener and notifyChanged both
            // see it.
            stateHolder.value = this.mapper.map(this.stateToTransition);
            ((StateListener)this.registry.get(StateRegistry.key)).update(stateHolder.value, this.flag);
            stateHolder.notifyChanged();
        }
    }
}
