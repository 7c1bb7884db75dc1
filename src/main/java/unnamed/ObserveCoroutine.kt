/*
 * Suspend lambda that collects a SourceFlow and sends its events to a FlowObserver. The first run
 * wraps the observer in four callbacks and collects the flow through them. A resume after
 * collection only rethrows a failure.
 */
package unnamed

class ObserveCoroutine(
  @JvmField val flow: SourceFlow,
  @JvmField val observer: FlowObserver,
  completion: CoroutineContinuation?,
) : SuspendLambdaBase(2, completion), Function2<Any?, Any?, Any?> {

  @JvmField
  var label: Int = 0

  override fun invoke(p1: Any?, p2: Any?): Any? {
    val scope = p1 as CoroutineScopeHandle
    // The scope passed as p1 is not kept: create ignores its value and builds a fresh instance
    // from the flow and observer.
    return (create(p2 as CoroutineContinuation, scope) as ObserveCoroutine).invokeSuspend(Unit)
  }

  override fun create(completion: CoroutineContinuation, value: Any?): CoroutineContinuation =
    ObserveCoroutine(flow, observer, completion)

  override fun invokeSuspend(result: Any?): Any? {
    val suspended = CoroutineState.COROUTINE_SUSPENDED
    when (label) {
      0 -> {
        ResultSupport.throwOnFailure(result)
        // Setting the label first makes a resume after a suspended collection take the label 1
        // branch.
        label = 1
        val observer = observer
        val first = ObserverCallback(observer, 0)
        val second = ObserverEventCallback(observer, 0)
        val third = ObserverEventCallback(observer, 1)
        val action = ObserverAction(6, observer)
        // The callbacks are passed in a fixed order, with the two event callbacks swapped against
        // their creation order. The last argument is null.
        val collector = CallbackCollector(first, action, third, second, null)
        var collected = FlowCollectSupport.collect(flow, collector, this)
        if (collected !== suspended) {
          collected = Unit
        }
        // The checks above reduce to returning suspended only when collect suspended. Otherwise
        // control falls through to Unit.
        if ((if (collected !== suspended) Unit else collected) === suspended) {
          return suspended
        }
      }

      1 -> {
        ResultSupport.throwOnFailure(result)
      }

      else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
    }
    return Unit
  }
}
