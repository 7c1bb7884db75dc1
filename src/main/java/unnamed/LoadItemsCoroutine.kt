/*
 * A coroutine body written as an explicit state machine that collects itemsFlow.flow into a
 * MenuItemsCollector built with an empty list and menuItems. invoke makes a fresh instance for the
 * given continuation and runs it; label 0 starts the collection, and label 1 is the resumed state,
 * which only rethrows a failure and finishes with Unit.
 */
package unnamed

class LoadItemsCoroutine(
    val itemsFlow: MenuItemsSource,
    val menuItems: MenuItemsState,
    continuation: Continuation
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    var label = 0

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as CoroutineScope
        return (create(p2 as Continuation, scope) as LoadItemsCoroutine).invokeSuspend(Unit)
    }

    override fun create(completion: Continuation, value: Any?): Continuation {
        return LoadItemsCoroutine(itemsFlow, menuItems, completion)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val state = label
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            ResultKt.throwOnFailure(result)
            return Unit
        }
        ResultKt.throwOnFailure(result)
        val list = ArrayList<Any?>()
        val flow = itemsFlow.flow
        val collector = MenuItemsCollector(list, menuItems, 0)
        // Set before collect so that a resume after suspension takes the label 1 branch instead of
        // collecting again.
        label = 1
        MenuItemsFlow.collect(flow, collector, this)
        // The result of collect is not used; the coroutine always reports itself suspended here
        return suspended
    }
}
