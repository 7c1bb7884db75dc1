package unnamed

import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher

/** Runs coroutines on [executor]. */
fun ExecutorWrapper(executor: Executor): CoroutineDispatcher = executor.asCoroutineDispatcher()
