package unnamed;

import java.util.concurrent.Callable;

/**
 * The background work of a task, with the parameters it was started with.
 */
public abstract class WorkerCallable implements Callable {
    public Object[] params;
}
