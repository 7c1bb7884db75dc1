/*
 * Continuation that saves the value it was resumed with and sets the sign bit of stateBits. It
 * then calls AdvertActionHandler.unsaveAdvert again with its owner and itself.
 */
package unnamed;

public final class SuspendCall extends ContinuationBase {

    public AdvertActionHandler caller;

    public Object result;

    public int stateBits;

    public final AdvertActionHandler owner;

    public SuspendCall(AdvertActionHandler receiver, ResumeCallback resumeCallback) {
        super(resumeCallback);
        this.owner = receiver;
    }

    @Override
    public final Object resumeWith(Object result) {
        this.result = result;
        // Setting only the sign bit leaves the lower bits of stateBits unchanged.
        this.stateBits |= Integer.MIN_VALUE;
        return AdvertActionHandler.unsaveAdvert(this.owner, this);

    }

}
