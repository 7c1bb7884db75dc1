/*
 * Works as a hand-built coroutine state machine. invoke makes a fresh instance and starts
 * invokeSuspend, which reads stateIndex to tell a first run from a resumption after a nested
 * suspend call. Case 0 keeps the loaded sections, fills the editor draft's attachments and then
 * rebuilds the home items. The other case hands the saved state to the offered-advert handler and
 * runs its next step.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

// Suspend body run for HomeViewModel2: case 0 loads the premium sections into the draft,
// any other case prepares the room-offered advert draft when that feature is enabled.
class DraftLoadLambda(
    val owner: HomeViewModel2,
    completion: Continuation<Any?>?,
    val caseId: Int,
) : Function1<Continuation<Any?>, Any?>, SuspendLambda(1, completion) {

    // Index of the suspension point reached so far.
    var stateIndex = 0

    override fun invoke(completion: Continuation<Any?>): Any? {
        return when (caseId) {
            // A new instance per call starts stateIndex at 0 for each run, and any caseId other
            // than 0 is passed on as 1.
            0 -> DraftLoadLambda(owner, completion, 0).invokeSuspend(Unit)
            else -> DraftLoadLambda(owner, completion, 1).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (caseId) {
            0 -> {
                val dispatch = COROUTINE_SUSPENDED
                var outcome = result
                when (stateIndex) {
                    0 -> {
                        throwOnFailure(outcome)
                        // Set before the call starts, so that when the coroutine resumes with the
                        // sections it enters state 1, which only rethrows a failure and then falls
                        // through.
                        stateIndex = 1
                        outcome = suspend { owner.inAppProductsHandler.buildPremiumSections(
                            SectionRequest.DEFAULT,
                        ) }.startCoroutineUninterceptedOrReturn(this)
                        // If the call finished without suspending, outcome already holds the
                        // result and execution carries straight on.
                        if (outcome == dispatch) {
                            return dispatch
                        }
                    }
                    1 -> {
                        throwOnFailure(outcome)
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The cast throws ClassCastException if the call produced anything other than a
                // SectionResult.
                val sections = outcome as SectionResult
                owner.previousItems = sections.items

                owner.draft.editorDraft.apply {
                    attachments = sections.attachments
                    if (primary == null) {
                        // Only an unset primary is filled, with the attachment of lowest order,
                        // and an empty or null list leaves it null.
                        primary = attachments?.minByOrNull { it.order }
                    }
                    // Comparing with true turns a null attachment list into false.
                    hasAttached = attachments?.any { it.isAttached } == true
                }
                owner.buildHomeItems(null)
                return Unit
            }
            else -> {
                val dispatch = COROUTINE_SUSPENDED
                when (stateIndex) {
                    0 -> {
                        throwOnFailure(result)
                        // With the feature off, nothing runs and Unit is returned at once.
                        if (owner.basicOfferedAdvertHandler.isRoomOfferedEnabled()) {
                            val handler = owner.basicOfferedAdvertHandler
                            // The saved state handle is assigned before initDraft and dispatchStep
                            // run on the handler.
                            handler.savedStateHandle = owner.savedStateHandle
                            handler.initDraft()
                            stateIndex = 1
                            if (suspend { handler.dispatchStep() }.startCoroutineUninterceptedOrReturn(this) == dispatch) {
                                return dispatch
                            }
                        }
                    }
                    1 -> {
                        throwOnFailure(result)
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
        }
    }
}
