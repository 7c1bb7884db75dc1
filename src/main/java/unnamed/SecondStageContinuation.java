/*
 * Resumable state for ScreenViewModel3.loadAdverts. resumeWith stores the incoming value, sets the
 * sign bit of flags, and calls loadAdverts again with this object to continue.
 */
package unnamed;

public final class SecondStageContinuation extends ContinuationBase {
    public int flags;
    public ScreenViewModel3 next;
    public Object result;
    public final ScreenViewModel3 owner;

    public SecondStageContinuation(ScreenViewModel3 viewModel, ResumeCallback callback) {
        super(callback);
        this.owner = viewModel;
    }

    @Override
    public final Object resumeWith(Object input) {
        this.result = input;
        this.flags |= Integer.MIN_VALUE;
        return ScreenViewModel3.loadAdverts(this.owner, this);
    }
}
