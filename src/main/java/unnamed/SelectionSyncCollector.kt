/*
 * A restricted suspend state machine that follows one pointer through repeated event passes. Each
 * round awaits a Main pass event, checks the stop conditions, awaits the Final pass, and then
 * updates selectedRef and chosenRef. label records where to resume, and receiver, pendingEvent and
 * stopFlag carry the scope, the Main event and the stop flag across each suspension. It returns
 * Unit once a round ends with stopped set.
 */
package unnamed

import kotlin.jvm.functions.Function2

class SelectionSyncCollector(
  val selectedRef: ObjectRef<Any?>,
  val chosenRef: ObjectRef<Any?>,
  completion: Continuation<Any?>
) : RestrictedSuspendLambda(completion), Function2<CoroutineScope2, Continuation<Any?>, Any?> {
  @JvmField var receiver: Any? = null
  @JvmField var pendingEvent: PointerFrame? = null
  @JvmField var stopFlag: Int = 0
  /**
   * 0 means not yet started, 1 means waiting for the Main pass, and 2 means waiting for the Final
   * pass. Any other value throws in q.
   */
  @JvmField var label: Int = 0

  override fun invoke(scope: CoroutineScope2, completion: Continuation<Any?>): Any? {
    // n builds a fresh copy with the scope as its receiver, and that copy then runs its body.
    return (n(completion, scope) as SelectionSyncCollector).q(Unit)
  }

  override fun n(completion: Continuation<Any?>, value: Any?): Continuation<Any?> {
    val collector = SelectionSyncCollector(selectedRef, chosenRef, completion)
    collector.receiver = value
    return collector
  }

  override fun q(result: Any?): Any? {
    val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
    val scope: CoroutineScope2
    var stopped: Int
    var event: PointerFrame? = null
    var passResult: Any?
    // true when resuming after the Final pass, false after the Main pass
    var afterFinalPass: Boolean
    when (label) {
      0 -> {
        Results.throwOnFailure(result)
        scope = receiver as CoroutineScope2
        stopped = 0
        if (stopped != 0) {
          return Unit
        }
        // Locals are saved into fields before each awaitPass so that a later resume through q can
        // restore them.
        receiver = scope
        pendingEvent = null
        stopFlag = stopped
        label = 1
        passResult = scope.awaitPass(PassKind.Main, this)
        if (passResult === suspended) {
          return suspended
        }
        afterFinalPass = false
      }
      1 -> {
        stopped = stopFlag
        scope = receiver as CoroutineScope2
        Results.throwOnFailure(result)
        passResult = result
        afterFinalPass = false
      }
      2 -> {
        stopped = stopFlag
        event = pendingEvent
        scope = receiver as CoroutineScope2
        Results.throwOnFailure(result)
        passResult = result
        afterFinalPass = true
      }
      else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
    }

    while (true) {
      if (!afterFinalPass) {
        val mainEvent = passResult as PointerFrame
        event = mainEvent
        // Stop once every pointer is up, or a change is consumed or leaves the bounds
        if (mainEvent.changes.all { PointerChecks.changedToUp(it) }) {
          stopped = 1
        }
        if (mainEvent.changes.any { it.isConsumed() || PointerChecks.isOutOfBounds(it, scope.node.size, scope.touchPadding()) }) {
          stopped = 1
        }
        receiver = scope
        pendingEvent = mainEvent
        stopFlag = stopped
        label = 2
        passResult = scope.awaitPass(PassKind.Final, this)
        if (passResult === suspended) {
          return suspended
        }
      }

      val finalEvent = passResult as PointerFrame
      // A change consumed in the Final pass stops the loop too, but only after the tracking update
      // below.
      if (finalEvent.changes.any { it.isConsumed() }) {
        stopped = 1
      }
      val current = event!!
      // For example, if tracked pointer 1 lifts while pointer 2 is still pressed, both refs switch
      // to pointer 2 and the loop goes on.
      if (DragGestures.isPointerUp(current, (selectedRef.d as PointerChange).id)) {
        // The tracked pointer is up: follow another pressed pointer, if any
        val pressed = current.changes.firstOrNull { it.pressed }
        if (pressed != null) {
          selectedRef.d = pressed
          chosenRef.d = pressed
        } else {
          stopped = 1
        }
      } else {
        // chosenRef becomes null when the frame has no change for the tracked id.
        chosenRef.d = current.changes.firstOrNull { PointerIds.areEqual(it.id, (selectedRef.d as PointerChange).id) }
      }
      // The stop check comes after the refs are updated, so the last frame still updates
      // chosenRef.
      if (stopped != 0) {
        return Unit
      }

      receiver = scope
      pendingEvent = null
      stopFlag = stopped
      label = 1
      passResult = scope.awaitPass(PassKind.Main, this)
      if (passResult === suspended) {
        return suspended
      }
      afterFinalPass = false
    }
  }
}
