package unnamed

/** The qualifier of the background executor that Firebase registers. */
typealias PrimaryExecutorQualifier = com.google.firebase.annotations.concurrent.Background
