/*
 * Runs the loop as a coroutine state machine: each round checks the context, runs the block with
 * the current scope, then pauses before the next round. label records where to resume after a
 * suspension, and value carries the scope across it. invokeSuspend first maps label to a step,
 * then runs the step loop until it returns, suspends or throws. invoke starts a fresh instance
 * made by create, so each call keeps its own label and scope.
 */
package unnamed

import java.util.concurrent.CancellationException

import kotlin.Unit
import kotlin.coroutines.CoroutineContext

/**
 * Runs [block] again and again while [context] is active, pausing after each run.
 *
 * A [CancellationException] is rethrown once the context is no longer active;
 * otherwise the loop pauses and goes on.
 */
class CancellableLoopLambda : SuspendLambdaBase, Function2<Any?, Any?, Any?> {
    /**
     * Resume point: 1 after the block suspended, 2 after the pause that follows the block, 3 after
     * the pause that follows a swallowed cancellation; 0 means not yet started.
     */
    var label: Int = 0
    /**
     * Scope kept across suspensions: create stores the first scope here, and each suspending call
     * writes it back before calling out.
     */
    var value: Any? = null
    val context: CoroutineContext
    val block: Function2<Any?, Any?, Any?>

    constructor(
        completion: ResumeCallback<*>?,
        context: CoroutineContext,
        block: Function2<Any?, Any?, Any?>
    ) : super(completion) {
        this.context = context
        this.block = block
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val coroutineScope = p1 as CoroutineScope2
        return (create(p2 as ResumeCallback<*>, coroutineScope) as CancellableLoopLambda).invokeSuspend(Unit)
    }

    override fun create(resumptionPoint: ResumeCallback<*>?, coroutineScope: Any?): ResumeCallback<*> {
        val it = CancellableLoopLambda(resumptionPoint, context, block)
        it.value = coroutineScope
        return it
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = SuspensionMarker.COROUTINE_SUSPENDED
        var scope: CoroutineScope2? = null
        var current: CoroutineScope2? = null
        var error: CancellationException? = null
        // 0: start the next round, 1: handle a cancellation, 2: run the block, 3: pause after the block
        var step: Int

        // On resume, success after the block leads to the pause, and success after a pause starts
        // a new round. Only a CancellationException is caught, and only at labels 1 and 2; any
        // other failure propagates to the caller.
        when (label) {
            0 -> {
                ResultSupport.throwOnFailure(result)
                current = value as CoroutineScope2?
                step = 2
            }
            1 -> {
                scope = value as CoroutineScope2?
                step = try {
                    ResultSupport.throwOnFailure(result)
                    3
                } catch (e: CancellationException) {
                    error = e
                    1
                }
            }
            2 -> {
                scope = value as CoroutineScope2?
                step = try {
                    ResultSupport.throwOnFailure(result)
                    0
                } catch (e: CancellationException) {
                    error = e
                    1
                }
            }
            3 -> {
                scope = value as CoroutineScope2?
                ResultSupport.throwOnFailure(result)
                step = 0
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        loop@ while (true) {
            when (step) {
                0 -> {
                    current = scope
                    step = 2
                    continue@loop
                }
                1 -> {
                }
                2 -> {
                    // An inactive context ends the loop by returning Unit instead of throwing.
                    if (!TextUtils2.isContextActive(context)) {
                        return Unit
                    }
                    try {
                        value = current
                        label = 1
                        // If the block suspends, resuming enters case 1 with the scope taken back
                        // from value.
                        if (block.invoke(current, this) === suspended) {
                            return suspended
                        }
                        scope = current
                        step = 3
                        continue@loop
                    } catch (e: CancellationException) {
                        // step stays 2, so control leaves the when and reaches the rethrow check
                        // below.
                        scope = current
                        error = e
                    }
                }
                else -> {
                    try {
                        value = scope
                        label = 2
                        if (BorderUtil.pause(scope, this) === suspended) {
                            return suspended
                        }
                        step = 0
                    } catch (e: CancellationException) {
                        error = e
                        step = 1
                    }
                    continue@loop
                }
            }

            // A cancellation was caught: rethrow it once the context is inactive
            if (!TextUtils2.isContextActive(context)) {
                throw error!!
            }
            value = scope
            // The context is still active, so the cancellation is dropped; after a pause that
            // resumes at label 3, the next round starts.
            label = 3
            if (BorderUtil.pause(scope, this) === suspended) {
                return suspended
            }
            step = 0
        }
    }
}
