/*
 * Continuation for a suspended DraftViewModel.boostAdvert call: resume stores the incoming result
 * and re-enters boostAdvert with this object.
 */
package unnamed;

public final class ResumableCall extends ContinuationBase {
    /**
     * resume sets the sign bit with OR, leaving the other bits as they were.
     */
    public int flags;
    public DraftViewModel delegate;
    public Object result;

    public final DraftViewModel dispatcher;

    public ResumableCall(DraftViewModel draftViewModel, ResumeCallback callback) {
        super(callback);
        this.dispatcher = draftViewModel;
    }

    @Override
    public final Object resume(Object o) {
        this.result = o;
        // Mark the call as resumed before re-entering it
        this.flags |= Integer.MIN_VALUE;
        return DraftViewModel.boostAdvert(this.dispatcher, this);
    }
}
