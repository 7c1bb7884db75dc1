/*
 * Wraps a suspend block as a suspend function object. Each invoke runs the block once. For most
 * indexes it then discards the block's result and returns a fixed object chosen by the index, and
 * any index outside 0 to 28 returns FallbackResult. The secondary constructor adapts a function
 * that takes a Continuation, starting it through suspendCoroutineUninterceptedOrReturn so that it
 * can either return directly or suspend the caller.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

// Runs the wrapped block; the index picks which completion value is returned
// afterwards (cases 4, 25 and 26 pass the block's own result through).
internal class SuspendStepLambda(
    private val block: suspend () -> Any?,
    private val index: Int
) : suspend () -> Any? {
    /** A decompiled lambda object as the block; it is started with the caller's continuation. */
    constructor(block: (Continuation<Any?>) -> Any?, completion: Continuation<*>?, index: Int) :
        this({ suspendCoroutineUninterceptedOrReturn<Any?> { block(it) } }, index)

    /**
     * The block always runs before the value is picked, so an exception from it propagates and no
     * marker is returned. Example: with index 7 the block runs and DoneResult comes back, while
     * index -1 or 29 gives FallbackResult.
     */
    override suspend fun invoke(): Any? {
        return when (index) {
            0 -> { block(); FinishedResult }
            1 -> { block(); FailureMarker }
            2 -> { block(); IgnoredResultA }
            3 -> { block(); NoOp.INSTANCE }
            // This branch returns the block's own value unchanged, which may be null.
            4 -> block()
            5 -> { block(); IgnoredResultF }
            6 -> { block(); CompletedStepResult }
            7 -> { block(); DoneResult }
            8 -> { block(); SettledResult }
            9 -> { block(); IgnoredResultC }
            10 -> { block(); IgnoredResultD }
            11 -> { block(); IgnoredResultE }
            12 -> { block(); HandledResult }
            13 -> { block(); ProcessedResult }
            14 -> { block(); AppliedResult }
            15 -> { block(); ExecutedResult }
            16 -> { block(); PerformedResult }
            17 -> { block(); ConcludedResult }
            18 -> { block(); AcknowledgedResult }
            19 -> { block(); EmptyCallbacks.INSTANCE }
            20 -> { block(); DefaultHandler.INSTANCE }
            21 -> { block(); ResolvedResult }
            22 -> { block(); FulfilledResult }
            23 -> { block(); AccomplishedResult }
            24 -> { block(); EmptyHandler }
            25 -> block()
            26 -> block()
            27 -> { block(); ClosedResult }
            28 -> { block(); EndedResult }
            else -> { block(); FallbackResult }
        }
    }
}
