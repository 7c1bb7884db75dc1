/*
 * Keeps the state of a suspended update call on host. invokeSuspend stores the resumed value and
 * calls host.update again with this object, which lets update resume from the step recorded in
 * label.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

public final class StateContinuation extends ContinuationBase {
    public final MutableLiveData host;
    public Object result;
    public int label;

    public StateContinuation(MutableLiveData host, ResumeCallback completion) {
        super(completion);
        this.host = host;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // marks the continuation as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        return this.host.update(null, null, this);
    }
}
