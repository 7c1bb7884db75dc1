package unnamed

/** A Play services task, as the merged classes hold and chain them. */
typealias PendingTask = com.google.android.gms.tasks.Task<Any?>
