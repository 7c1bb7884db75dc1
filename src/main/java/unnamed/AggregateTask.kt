package unnamed

/** A task that completes when every task it gathers has completed. */
typealias AggregateTask = com.google.android.gms.tasks.Task<Void>
