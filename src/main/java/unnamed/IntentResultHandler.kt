/*
 * Suspending step that waits for an activity result through the view model's result launcher and
 * passes the returned string to handleResult. If the string is null or the wait fails, it moves
 * the view model to its error state instead. invoke starts a new instance each time; state 0 makes
 * the call and state 1 picks up the resumed value.
 */
package unnamed

import android.content.Intent

class IntentResultHandler(
    val service: ActivityResultViewModel,
    val requestCode: Int,
    val data: Intent?,
    completion: Continuation<Any?>?
) : SuspendLambda(1, completion), Function1<Continuation<Any?>, Any?> {

    var state: Int = 0

    override fun invoke(completion: Continuation<Any?>): Any? {
        return IntentResultHandler(service, requestCode, data, completion).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        // holds either the received string or a failure value
        val outcome: Any? = when (this.state) {
            0 -> {
                Failure.throwOnFailure(result)

                try {
                    // state is set before the call so that, after suspending, the resumed
                    // invokeSuspend takes the second branch.
                    this.state = 1
                    val s = service.resultLauncher.awaitResult(requestCode, data, this)
                    if (s === CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return CoroutineSingletons.COROUTINE_SUSPENDED
                    }
                    s as String?
                } catch (e: Throwable) {
                    Failure.createFailure(e)
                }
            }

            1 -> {
                try {
                    Failure.throwOnFailure(result)
                    result as String?
                } catch (e: Throwable) {
                    Failure.createFailure(e)
                }
            }

            else -> error("call to 'resume' before 'invoke' with coroutine")
        }

        // A failure value counts as null, so errors and missing results both end in errorState.
        val s = (if (outcome is FailureResult) null else outcome) as String?
        if (s == null) {
            service.setState(service.errorState())
        } else {
            service.handleResult(s)
        }

        return LambdaResults.done
    }
}
