package unnamed

/** Runs [function], a suspend function in its compiled (continuation-taking) form, as a job of [handler]; [kind] tells which job it is. */
class LaunchBlock(val function: Function1<*, *>, val handler: Any?, val continuation: Any?, val kind: Int) : suspend () -> Unit {
    override suspend fun invoke() {
        @Suppress("UNCHECKED_CAST")
        (function as suspend () -> Any?).invoke()
    }
}
