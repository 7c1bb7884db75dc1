/*
 * Ties an observer of ObservableData to a lifecycle. Each lifecycle event recomputes whether the
 * observer is active, which means the lifecycle is started or later, and destruction unregisters
 * it. detach removes this adapter from the lifecycle. isBoundTo compares lifecycle owners by
 * identity.
 */
package unnamed;

public final class LifecycleObserverAdapter2 extends DataObserverWrapper implements LifecycleEventListener {
    public final LifecycleHolder lifecycleOwner;
    public final ObservableData owner;

    @Override
    public final void detach() {
        lifecycleOwner.getLifecycle().removeObserver(this);
    }

    @Override
    public final boolean isBoundTo(LifecycleHolder owner) {
        return this.lifecycleOwner == owner;
    }

    @Override
    public final boolean isAtLeastStarted() {
        return this.lifecycleOwner.getLifecycle().getCurrentState().isAtLeast(LifecycleState.STARTED);
    }

    @Override
    public final void onStateChanged(LifecycleHolder source, LifecycleEvent event) {
        LifecycleHolder lifecycleOwner = this.lifecycleOwner;
        LifecycleState state = lifecycleOwner.getLifecycle().getCurrentState();
        // A destroyed lifecycle ends observation without changing the observer's active status.
        if (state == LifecycleState.DESTROYED) {
            this.owner.removeObserver(observer);
            return;
        }
        // The loop repeats until the lifecycle state stops changing, because the state can move
        // while setActive runs. Each pass re-reads the state and applies active status again.
        LifecycleState prevState = null;
        while (prevState != state) {
            setActive(isAtLeastStarted());
            prevState = state;
            state = lifecycleOwner.getLifecycle().getCurrentState();
        }
    }

    public LifecycleObserverAdapter2(ObservableData owner, LifecycleHolder lifecycleOwner, EventConsumer2 eventConsumer) {
        super(owner, eventConsumer);
        this.owner = owner;
        this.lifecycleOwner = lifecycleOwner;
    }
}
