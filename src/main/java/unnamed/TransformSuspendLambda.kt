/*
 * Suspend lambda that transforms a value and emits the result to a collector. Each apply builds a
 * fresh instance holding the collector and value, then runs it through invokeSuspend until done or
 * suspended.
 */
package unnamed

class TransformSuspendLambda(
  @JvmField val transform: Function2<Any?, Any?, Any?>,
  completion: CoroutineContinuation?,
) : SuspendLambdaBase(3, completion), TriFunction {

  @JvmField
  var collector: ValueCollector? = null

  @JvmField
  var value: Any? = null

  @JvmField
  var label: Int = 0

  override fun apply(flow: Any?, t: Any?, u: Any?): Any? {
    val collector = flow as ValueCollector
    val completion = u as CoroutineContinuation
    // A fresh instance per call keeps the labels of concurrent uses apart.
    val lambda = TransformSuspendLambda(transform, completion)
    lambda.collector = collector
    lambda.value = t
    return lambda.invokeSuspend(Unit)
  }

  // Label 0 runs the transform, label 1 resumes after it, label 2 resumes after the emit.
  override fun invokeSuspend(result: Any?): Any? {
    val suspended = CoroutineState.COROUTINE_SUSPENDED
    var outcome = result
    val collector: ValueCollector?
    when (label) {
      0 -> {
        ResultSupport.throwOnFailure(outcome)
        collector = this.collector
        val input = value
        this.collector = collector
        // The label is set before calling the transform, so a suspended transform resumes in
        // branch 1 with its output as the result.
        label = 1
        outcome = transform.invoke(input, this)
        if (outcome === suspended) {
          return suspended
        }
      }

      1 -> {
        collector = this.collector
        ResultSupport.throwOnFailure(outcome)
      }

      2 -> {
        ResultSupport.throwOnFailure(outcome)
        return Unit
      }

      else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
    }
    // The collector is cleared before emitting, and label 2 is set so that a suspended emit
    // resumes straight to Unit. For example, a transform that returns its value directly has it
    // emitted in this same call.
    this.collector = null
    label = 2
    if (collector!!.emit(outcome, this) === suspended) {
      return suspended
    }
    return Unit
  }
}
