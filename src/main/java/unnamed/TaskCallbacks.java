package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The side of a background task that hears its result: once cancelled, nothing is delivered.
 */
public abstract class TaskCallbacks {
    public final AtomicBoolean cancelled = new AtomicBoolean();

    public abstract void deliver(Object result);
}
