/*
 * Resume state for a suspending call on FeaturedAdsHandler. Resuming stores the result, sets the
 * top bit of label, and re-enters handleException with this object so the call continues from its
 * saved label.
 */
package unnamed;

public final class ContinuationWrapper2 extends ContinuationBase {
    public int label;
    public Object result;
    public final FeaturedAdsHandler owner;
    public FeaturedAdsHandler callerState;
    public Throwable exception;
    public boolean resumed;

    public ContinuationWrapper2(final FeaturedAdsHandler owner, final ResumeCallback completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
	public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.owner.handleException(null, false, this);
    }
}
