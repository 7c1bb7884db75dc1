package unnamed

/** The qualifier of the blocking executor that Firebase registers. */
typealias SecondaryExecutorQualifier = com.google.firebase.annotations.concurrent.Blocking
