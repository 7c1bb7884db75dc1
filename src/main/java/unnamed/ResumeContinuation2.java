/*
 * Continuation for AdvertDraftHandler.updateDescriptionDebounced: on resume it stores the result,
 * sets the top bit of labelBits and calls that method again, passing null and itself, so pending
 * and result live here between calls.
 */
package unnamed;

public final class ResumeContinuation2
extends ContinuationBase {
    public int labelBits;
    public AdvertDraftHandler pending;
    public Object result;
    public final AdvertDraftHandler owner;

    public ResumeContinuation2(AdvertDraftHandler advertDraftHandler, ResumeCallback resumeCallback) {
        this.owner = advertDraftHandler;
        super(resumeCallback);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR with Integer.MIN_VALUE sets only the top bit and leaves the lower bits of labelBits
        // unchanged.
        this.labelBits |= Integer.MIN_VALUE;
        return AdvertDraftHandler.updateDescriptionDebounced(this.owner, null, this);
    }
}
