package unnamed;

/**
 * A job queued on the measurement executor; failures go to its dispatcher's handler.
 */
public final class TaskHolder2 {
    public final Dispatcher dispatcher;

    public TaskHolder2(Dispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    public static final class Dispatcher {
        public Thread.UncaughtExceptionHandler handler;
    }
}
