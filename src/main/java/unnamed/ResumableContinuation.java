/*
 * Continuation state for FeaturedAdsHandler.handleErrorWithDelay: resuming stores the result,
 * flags the label and re-enters that method with this object.
 */
package unnamed;

public final class ResumableContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public FeaturedAdsHandler owner;
    public Throwable exception;
    public final FeaturedAdsHandler outer;

    public ResumableContinuation(FeaturedAdsHandler featuredAdsHandler, ResumeCallback continuation) {
        super(continuation);
        this.outer = featuredAdsHandler;
    }

    @Override // unnamed.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks the call as resumed
        this.label |= Integer.MIN_VALUE;
        // Example: label 1 becomes 1 | Integer.MIN_VALUE, that is -2147483647; the method's second
        // argument is passed as null.
        return FeaturedAdsHandler.handleErrorWithDelay(this.outer, null, this);
    }
}
