package unnamed

/** The qualifier of the blocking executor that Firebase registers. */
typealias DefaultExecutorQualifier = com.google.firebase.annotations.concurrent.Blocking
