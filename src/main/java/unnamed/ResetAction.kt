package unnamed

import kotlin.coroutines.Continuation

/** Clears the address [step] (kind 1); run through the step's launchInScope as a suspend block. */
class ResetAction(val step: AddressViewModel2, val completion: Continuation<Any?>?, val kind: Int) :
    (Continuation<Any?>) -> Any? {
    override fun invoke(continuation: Continuation<Any?>): Any? {
        step.draft.reset()
        step.refreshForm()
        return Unit
    }
}
