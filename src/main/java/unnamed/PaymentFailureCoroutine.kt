/*
 * A coroutine that settles a payment intent result into an outcome code and pushes a matching
 * result model to the presenter's paymentResult view. A non-zero flowOutcome on the request is
 * used as is; otherwise the code is derived from the intent's confirmation, next action, status
 * and error type. invoke copies the coroutine through create and runs it at once; there is no
 * suspension point, so it finishes in that one call.
 */
package unnamed

import com.stripe.android.core.exception.APIException
import kotlin.NoWhenBranchMatchedException
import kotlin.Unit

class PaymentFailureCoroutine(
    val presenter: PaymentPresenter,
    val request: IntentResult,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<CoroutineScope?, Continuation<Any?>?, Any?> {

    override operator fun invoke(p1: CoroutineScope?, p2: Continuation<Any?>?): Any? {
        val result = create(p2, p1) as PaymentFailureCoroutine

        return result.invokeSuspend(Unit)
    }

    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        return PaymentFailureCoroutine(presenter, request, completion)
    }

    override fun invokeSuspend(result: Any?): Any? {
        ResultKt.throwOnFailure(result)

        val view = presenter.paymentResult
        val request = request
        val paymentLinkId = request.intent()
        // Outcome codes: 1 completed, 2 failed, 3 canceled, 4 timed out; 0 means not yet known.
        var outcome = request.flowOutcome
        // The outcome is derived only while it is still 0; any preset outcome skips all of the
        // checks below.
        if (outcome == 0) {
            val resolver = request.outcomeResolver
            val forcedOutcome: Int? =
                if (paymentLinkId.isConfirmed() && paymentLinkId.nextAction() == null) {
                    2
                } else {
                    Lookups.consume(resolver.handlers[paymentLinkId.paymentMethod()?.typeCode])
                    null
                }
            outcome = if (forcedOutcome != null) {
                forcedOutcome
            } else {
                val status = paymentLinkId.statusCode()
                // Status 0 becomes -1, which lands in the else branch as 0; other statuses are
                // translated through StatusMappings.status by their ordinal.
                when (
                    if (status == 0) {
                        -1
                    } else {
                        StatusMappings.status[OutlinedHelpers.ordinalOf(status)]
                    }
                ) {
                    // With no next action the result is 2. With one, the error type decides: -1
                    // (none) or 1 to 5 give 3, 6 to 9 give 1, and anything else throws.
                    1 -> when {
                        paymentLinkId.nextAction() == null ->
                            2
                        else -> {
                            val errorType = request.intent().errorTypeCode()
                            when (
                                if (errorType != 0) {
                                    StatusMappings.errorType[OutlinedHelpers.ordinalOf(errorType)]
                                } else {
                                    -1
                                }
                            ) {
                                -1, 1, 2, 3, 4, 5 ->
                                    3
                                6, 7, 8, 9 ->
                                    1
                                else ->
                                    throw NoWhenBranchMatchedException()
                            }
                        }
                    }
                    2 ->
                        3
                    3 ->
                        2
                    4, 5, 6 ->
                        1
                    // Gives 1 only when the payment method's details report settled; a missing
                    // method or missing details give 0.
                    7 -> when {
                        request.intent().paymentMethod()?.details?.isSettled ==
                                true ->
                            1
                        else ->
                            0
                    }
                    else ->
                        0
                }
            }
        }
        // 1 and 3 map to the shared completed and canceled instances, 2 fails with the request's
        // failure message, 4 adds a time-out prefix, and anything else, 0 included, adds an
        // unknown-error prefix.
        val alertDialogModel = when (outcome) {
            1 -> CompletedResult.instance
            2 -> FailedResult(APIException(message = request.failureMessage()))
            3 -> CanceledResult.instance
            4 -> FailedResult(
                APIException(
                    message = OutlinedHelpers.concat("Payment fails due to time out. \n", request.failureMessage())
                )
            )
            else -> FailedResult(
                APIException(
                    message = OutlinedHelpers.concat("Payment fails due to unknown error. \n", request.failureMessage())
                )
            )
        }
        view.update(alertDialogModel)
        return Unit
    }
}
