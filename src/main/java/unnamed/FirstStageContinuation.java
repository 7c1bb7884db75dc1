/*
 * Resumable state for DraftEditor.resumeDraft. resumeWith stores the incoming value in result,
 * sets the sign bit of flags, and calls resumeDraft again with this object so it continues from
 * the saved fields.
 */
package unnamed;

import java.util.List;

public final class FirstStageContinuation extends ContinuationBase {
    public Object stateA;
    public Object stateB;
    public Object result;
    public int flags;
    public Object value;
    public List items;
    public final DraftEditor owner;

    public FirstStageContinuation(DraftEditor editor, ResumeCallback callback) {
        super(callback);
        this.owner = editor;
    }

    @Override
    public final Object resumeWith(Object input) {
        this.result = input;
        this.flags |= Integer.MIN_VALUE;
        return DraftEditor.resumeDraft(this.owner, this);
    }
}
