/*
 * Callback taking a success-or-failure result plus its coroutine context.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

internal interface ResumeCallback<in T> {
    val context: CoroutineContext
    fun resumeWith(result: Result<T>)
}
