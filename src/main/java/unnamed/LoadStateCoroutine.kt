/*
 * Suspend lambda that streams load states from a StateSource into a collector. Each invoke builds
 * a fresh instance holding the collector, then runs it. The first run emits the current state as
 * an event and then collects the state through a filtering collector.
 */
package unnamed

class LoadStateCoroutine(
  @JvmField val owner: StateSource,
  completion: CoroutineContinuation?,
) : SuspendLambdaBase(2, completion), Function2<Any?, Any?, Any?> {

  @JvmField
  var collector: Any? = null

  @JvmField
  var label: Int = 0

  override fun invoke(p1: Any?, p2: Any?): Any? {
    val collector = p1 as ValueCollector
    // Each call works on a new instance, so this object's label and collector stay untouched.
    return (create(p2 as CoroutineContinuation, collector) as LoadStateCoroutine).invokeSuspend(Unit)
  }

  override fun create(completion: CoroutineContinuation, value: Any?): CoroutineContinuation {
    val coroutine = LoadStateCoroutine(owner, completion)
    coroutine.collector = value
    return coroutine
  }

  override fun invokeSuspend(result: Any?): Any? {
    val suspended = CoroutineState.COROUTINE_SUSPENDED
    // Label 0 is the first run. Label 1 is a resume after collection ends, which only rethrows a
    // failure.
    when (label) {
      0 -> {}

      1 -> {
        ResultSupport.throwOnFailure(result)
        return Unit
      }

      else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
    }
    ResultSupport.throwOnFailure(result)
    val collector = this.collector as ValueCollector
    val owner = owner
    val value = owner.state.value as LoadState
    // An EmptyLoadState sends no event. tryEmit does not suspend, so this step never waits.
    if (value !is EmptyLoadState) {
      owner.events.tryEmit(LoadStateChanged(value))
    }
    val block = LoadStateLambda(value, null)
    // The label is set before collect, so a later resume takes the label 1 branch.
    label = 1
    val adapter = CollectorAdapter(collector, 4)
    // The counter starts at 0 and is shared by the filtering collector for the whole collection.
    val ref = CounterRef(0)
    val filtering = FilteringCollector(ref, adapter, block)
    // Collecting the state never completes, so this always suspends.
    owner.state.collect(filtering, this)
    return suspended
  }
}
