/*
 * A coroutine that scrolls the owner's list to index at default priority, using the list's scroll
 * animation. label records progress: 0 starts the scroll, and 1 is the step reached when a
 * suspended scroll resumes, which only checks the result for failure.
 */
package unnamed

import kotlin.Unit

class ResumeLoadCoroutine(
    val owner: UiConfig,
    val index: Int,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion),
    Function2<CoroutineScope?, Continuation<Any?>?, Any?> {

    var label = 0

    /**
     * A fresh instance is built through create, so every call starts at label 0.
     */
    override operator fun invoke(p1: CoroutineScope?, p2: Continuation<Any?>?): Any? {
        val result = create(p2, p1) as ResumeLoadCoroutine

        return result.invokeSuspend(Unit)
    }

    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        return ResumeLoadCoroutine(owner, index, completion)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED

        when (label) {
            0 -> {
                ResultKt.throwOnFailure(result)

                val listState = owner.listState
                // label is set before the scroll call, so that if the scroll suspends, resumption
                // goes to the label 1 branch and does not start a second scroll.
                label = 1

                val scrollableState = listState.scrollableState
                val outcome = (scrollableState.state as ListScrollState).scroll(
                    ScrollPriority.Default,
                    ScrollToIndexBlock(
                        index,
                        listState.scrollAnimation,
                        scrollableState,
                        0,
                        100,
                        null,
                    ),
                    this,
                )
                // Passing the suspended marker back lets the caller resume this coroutine once the
                // scroll finishes.
                if (outcome === coroutineSuspended) {
                    return coroutineSuspended
                }
            }

            1 -> {
                ResultKt.throwOnFailure(result)
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        return Unit
    }
}
