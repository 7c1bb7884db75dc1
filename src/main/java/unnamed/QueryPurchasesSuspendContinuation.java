/*
 * Continuation that stores the value it was resumed with and sets the sign bit of stateBits. It
 * then calls the owner's queryPurchases again, passing itself.
 */
package unnamed;

public final class QueryPurchasesSuspendContinuation extends ContinuationBase {
    public Object result;

    public int stateBits;

    public final BillingHelper owner;

    public QueryPurchasesSuspendContinuation(BillingHelper billingHelper, ResumeCallback resumeCallback) {
        super(resumeCallback);
        this.owner = billingHelper;
    }

    @Override
    public final Object resumeWith(Object result) {
        this.result = result;
        // ORing in Integer.MIN_VALUE sets only the sign bit and leaves the lower bits as they
        // were.
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.queryPurchases(this);
    }

}
