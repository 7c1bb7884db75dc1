package unnamed;

import com.google.android.gms.tasks.Task;

/** What MultiRoleHolder implements under the name TaskContinuation: maps a finished task to its follow-up. */
public interface TaskContinuation3 {
    Object handleResult(Task task);
}
