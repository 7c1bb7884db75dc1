/*
 * Runs one suspending credential call on an AccountViewModelDelegate: variant 0 calls submit with
 * the credential mode and false, and any other variant calls the static resubmit. Both use the
 * label the same way: 0 starts the call, 1 resumes after it, and any other value throws.
 */
package unnamed

class SuspendActionCoroutine(val zero: AccountViewModelDelegate, val credentialSaveMode: String, completion: Continuation, val variant: Int) : SuspendLambda(1, completion), Function1<Any?, Any?> {
    var label = 0

    override fun invokeSuspend(
        result: Any?,
    ): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        // The variant is fixed at construction and is carried into every new instance invoke
        // makes.
        when (variant) {
            0 -> {
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val localFlag = credentialSaveMode
                        val parentScope = zero
                        // Set before the call so a suspended submit resumes into the label 1
                        // branch.
                        label = 1
                        if (parentScope.submit(localFlag, false, this) === suspended) {
                            return suspended
                        }
                    }

                    1 -> {
                        // On resume the result is only checked for failure; a failed call rethrows
                        // here.
                        ResultKt.throwOnFailure(result)
                    }

                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }

                return Unit
            }
            else -> {
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val credentialMode = credentialSaveMode
                        val actualCoroutine = zero
                        // Set first so a suspended resubmit resumes into the label 1 branch.
                        label = 1
                        if (AccountViewModelDelegate.resubmit(actualCoroutine, credentialMode, this) === suspended) {
                            return suspended
                        }
                    }

                    1 -> {
                        ResultKt.throwOnFailure(result)
                    }

                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }

                return Unit
            }
        }
    }

    override fun invoke(
        p1: Any?,
    ): Any? {
        // Each invoke starts a fresh instance at label 0, so one delegate call runs per invoke.
        val completion = p1 as Continuation
        return when (variant) {
            0 -> SuspendActionCoroutine(zero, credentialSaveMode, completion, 0).invokeSuspend(Unit)
            else -> SuspendActionCoroutine(zero, credentialSaveMode, completion, 1).invokeSuspend(Unit)
        }
    }
}
