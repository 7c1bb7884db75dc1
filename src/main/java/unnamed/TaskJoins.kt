package unnamed

// Play services Tasks API under the names the merged callback and repository classes use.

typealias Task = com.google.android.gms.tasks.Task<Any?>

typealias TaskSource = com.google.android.gms.tasks.TaskCompletionSource<Any?>

typealias TaskFactory = com.google.android.gms.tasks.Tasks

typealias CancellationSource = com.google.android.gms.tasks.CancellationTokenSource

typealias CancellationToken = com.google.android.gms.tasks.CancellationToken
