/*
 * Holds suspended state for an AddressViewModel2 call. On resume it stores the result, sets the
 * top flag bit and calls runWithLoading again with itself.
 */
package unnamed;

public final class CoroutineStateWrapper extends ContinuationBase {
    public AddressViewModel2 delegate;
    public final AddressViewModel2 owner;
    public Object result;
    public int flags;

    public CoroutineStateWrapper(AddressViewModel2 addressViewModel2, ResumeCallback continuation) {
        super(continuation);
        this.owner = addressViewModel2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return this.owner.runWithLoading(this);
    }
}
