package unnamed;

import java.util.concurrent.Executor;

/** Runs the measurement service's work in order on its executor. */
public final class MeasurementScheduler {
    private final Executor executor;

    public MeasurementScheduler(Executor executor) {
        this.executor = executor;
    }

    public void post(Runnable task) {
        executor.execute(task);
    }
}
