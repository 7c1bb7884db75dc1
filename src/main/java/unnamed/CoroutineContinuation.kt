package unnamed

/** The continuation compiled suspend bodies are handed. */
typealias CoroutineContinuation = kotlin.coroutines.Continuation<Any?>
