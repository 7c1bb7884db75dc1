package unnamed

/** The call an error report (kind 10 of AdvertRepository) belongs to. */
interface ErrorMethod

/** The call a failure report (kind 11 of AdvertRepository) belongs to. */
interface FailureMethod

/** Gives the call an error was reported for. */
interface MethodErrorHolder {
    fun errorMethod(): ErrorMethod
}

/** Gives the call a failure was reported for. */
interface MethodFailureHolder {
    fun failureMethod(): FailureMethod
}
