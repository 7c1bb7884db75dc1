/*
 * Continuation for FileStorage.saveFile. When resumed, it stores the incoming value and sets the
 * sign bit of state. It then calls saveFile again with itself as the first argument and null as
 * the second.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;

public final class FileSaveContinuation extends ContinuationBase {

    public Object data;
    public int state;

    public FileSaveContinuation(FileStorage storage, ResumeCallback continuation) {
        super(continuation);
        this.owner = storage;
    }

    @Override
    public final Object invokeSuspend(Object p) {
        this.data = p;
        // marks the continuation as resumed
        this.state |= Integer.MIN_VALUE;
        return owner.saveFile(this, null);
    }

    public final FileStorage owner;
    public File file;
    public FileOutputStream outputStream;
    public FileOutputStream backupStream;
    public FileStorage storage;
}
