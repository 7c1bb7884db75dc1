/*
 * Continuation for DraftEditor.loadDraft. When resumed, it stores the incoming value and sets the
 * sign bit of state. It then re-enters loadDraft with itself, the editor and false.
 */
package unnamed;

public final class TaskContinuation extends ContinuationBase {

    public Object data;
    public int state;

    public TaskContinuation(DraftEditor editor, ResumeCallback continuation) {
        super(continuation);
        this.draftEditor = editor;
    }

    @Override
    public final Object invokeSuspend(Object p) {
        data = p;
        // marks the continuation as resumed
        this.state |= 0x80000000;
        return DraftEditor.loadDraft(this, draftEditor, false);
    }

    public final DraftEditor draftEditor;
    public Object owner;
    public boolean isRunning;
    public String label;
    public Object savedResult;
}
