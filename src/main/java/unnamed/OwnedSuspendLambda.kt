/*
 * Coroutine state machine that asks the owner's uploader for upgrade sections and, once they
 * arrive, calls onSectionsLoaded and launches a follow-up task with them. invoke starts a fresh
 * copy made by create, which keeps the same owner and stores the given scope.
 */
package unnamed

import kotlin.Unit

class OwnedSuspendLambda : SuspendLambda, Function2<Any?, Any?, Any?> {

    // Holds the scope first, then the owner while suspended
    var scope: Any? = null
    /**
     * 0 before the uploader call and 1 when resuming after it suspended; any other value makes
     * invokeSuspend throw.
     */
    var label: Int = 0
    val owner: PostAdvertConfirmationViewModel

    constructor(owner: PostAdvertConfirmationViewModel, completion: ResumeCallback<*>?) : super(2, completion) {
        this.owner = owner
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val coroutineScope = p1 as CoroutineScope
        val continuation = p2 as ResumeCallback<*>
        return (create(continuation, coroutineScope) as OwnedSuspendLambda).invokeSuspend(Unit)
    }

    override fun create(resumptionPoint: ResumeCallback<*>?, coroutineScope: Any?): ResumeCallback<*> {
        val it = OwnedSuspendLambda(owner, resumptionPoint)
        it.scope = coroutineScope
        return it
    }

    // Loads the upgrade sections and hands them to the owner; any failure is dropped
    override fun invokeSuspend(result: Any?): Any? {
        val suspended = SuspensionMarker.COROUTINE_SUSPENDED
        var value = result
        val viewModel: PostAdvertConfirmationViewModel
        when (label) {
            0 -> {
                ResultSupport.throwOnFailure(value)
                viewModel = owner
                try {
                    scope = viewModel
                    label = 1
                    val sections = viewModel.uploader.buildUpgradeSections(UpgradeRequestType.DEFAULT, this)
                    if (sections === suspended) {
                        return suspended
                    }
                    value = sections
                } catch (e: Throwable) {
                    ResultSupport.createFailure(e)
                    return Unit
                }
            }
            1 -> {
                viewModel = scope as PostAdvertConfirmationViewModel
                try {
                    ResultSupport.throwOnFailure(value)
                } catch (e: Throwable) {
                    ResultSupport.createFailure(e)
                    return Unit
                }
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        // Reached straight after case 0 when the call did not suspend, or from case 1 after
        // resumption; in both cases value holds the sections.
        try {
            // A result of any other type fails this cast, and the catch below handles that like
            // any other failure.
            val sections = value as BoostsAndUpgrades
            viewModel.onSectionsLoaded()
            // The task is launched only after onSectionsLoaded returns without throwing.
            viewModel.launchTask(DispatchingSuspendLambda(viewModel, sections, null, 25))
        } catch (e: Throwable) {
            ResultSupport.createFailure(e)
        }
        return Unit
    }
    
}
