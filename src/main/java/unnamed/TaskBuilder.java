package unnamed;

import com.google.android.gms.tasks.Task;

/**
 * Builds a task from an input.
 */
public interface TaskBuilder {
    Task buildTask(Object input);
}
