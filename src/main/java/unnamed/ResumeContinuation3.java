/*
 * Continuation that records the resume result, flags its state and re-enters
 * AdvertiserTypeMapper.resolve with itself.
 */
package unnamed;

public final class ResumeContinuation3 extends ContinuationBase
{
    public ObjectRef delegate;
    public Object result;
    public int state;
    
    public ResumeContinuation3(final ResumeCallback resumeCallback) {
        super(resumeCallback);
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Sets only the sign bit and keeps the lower bits, e.g. state 1 becomes -2147483647.
        this.state |= Integer.MIN_VALUE;
        return AdvertiserTypeMapper.resolve(null, null, (ResumeCallback)this);
    }
}
