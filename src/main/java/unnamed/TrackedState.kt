package unnamed

/** A Compose state read by painters and merged helpers. */
typealias TrackedState<T> = androidx.compose.runtime.State<T>
