package unnamed;

public final class StateContinuation extends ContinuationBase {
    public final StateStore host;
    public Object result;
    public int label;

    public StateContinuation(StateStore host, ResumeCallback completion) {
        super(completion);
        this.host = host;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // marks the continuation as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        // Nulls are placeholders; real arguments live in this continuation.
        return this.host.update(null, null, this);
    }
}
