/*
 * Runs pointer input for a Compose modifier node. The first pointer event launches one long-lived
 * job, and handler coroutines started through awaitPointerEvent wait for events of a given pass.
 * For each incoming event, dispatchChanges copies the registered handlers under the mainHandlers
 * lock and resumes those waiting on the event's pass. The job is cancelled and dropped on detach
 * and on density or view configuration changes, so the next event starts a new one.
 */
package unnamed

import androidx.compose.ui.Modifier

class CoroutineHost(var block: Function2<*, *, *>?) : Modifier.Node(), StateHolder2, PointerInputHandler {

    /**
     * Null until the first pointer event, and null again after cancelPointerJob; a non-null value
     * means the input job has been launched.
     */
    var pointerJob: LaunchedJob? = null

    /**
     * The last event that still had an unreleased change, or null once every change was released;
     * onCancelPointerInput acts only while it is set.
     */
    var currentChanges: Listing? = null

    var initialHandlers: Listing

    val mainHandlers: ItemVector<HandlerCoroutine?>

    /**
     * Scratch list filled from mainHandlers for each dispatch and emptied in that dispatch's
     * finally block.
     */
    val pendingChanges: ItemVector<HandlerCoroutine?>

    var lastUpdateTime: Long

    init {
        initialHandlers = PointerEvents.empty
        mainHandlers = ItemVector<HandlerCoroutine?>(arrayOfNulls<HandlerCoroutine>(16))
        pendingChanges = ItemVector<HandlerCoroutine?>(arrayOfNulls<HandlerCoroutine>(16))
        lastUpdateTime = 0
    }

    override fun onDetach() {
        cancelPointerJob()
    }

    override fun onPointerEvent(event: Listing, pass: Phase, bounds: Long) {
        this.lastUpdateTime = bounds
        if (pass == Phase.Initial) {
            initialHandlers = event
        }

        if (pointerJob == null) {
            // The job is launched lazily on the first event, so a node that never receives input
            // never starts one.
            pointerJob = Coroutines.launch(getContext(), null, StartMode.UNDISPATCHED, PointerInputBlock(this, null), 1)
        }

        dispatchChanges(event, pass)

        // true when every change of the event has been released
        var enqueued = true
        for (i in 0 until event.changes.size) {
            if (!PointerChangeChecks.isReleased(event.changes.get(i) as Settings2)) {
                enqueued = false
                break
            }
        }

        // A fully released event is not kept, so onCancelPointerInput has nothing to replay.
        currentChanges = if (enqueued) null else event
    }

    // Registers a handler coroutine running [block] and suspends until it completes.
    fun awaitPointerEvent(
        block: Function2<*, *, *>,
        continuation: Continuation<Any?>
    ): Any? {
        val cancellable = CancellableContinuation(1, CoroutineIntrinsics.intercepted(continuation))
        cancellable.initCancellability()
        val handler = HandlerCoroutine(this, cancellable)

        // Adding the handler and starting its coroutine happen under the same lock that
        // dispatchChanges takes to copy the list, so a dispatch never copies mainHandlers while it
        // is being updated.
        synchronized(mainHandlers) {
            mainHandlers.add(handler)

            val coroutine = SafeContinuation(
                CoroutineIntrinsics.intercepted(CoroutineIntrinsics.createCoroutineUnintercepted(handler, handler, block)),
                CoroutineSingletons.COROUTINE_SUSPENDED
            )
            coroutine.resumeWith(Unit)
        }

        // If the caller is cancelled, CancellationCallback receives the handler. getResult then
        // returns either COROUTINE_SUSPENDED or a value that is already available.
        cancellable.invokeOnCancellation(CancellationCallback(21, handler))
        return cancellable.getResult()
    }

    fun dispatchChanges(event: Listing, pass: Phase) {
        var size: Int
        synchronized(mainHandlers) {
            // Handlers are resumed from this copy outside the lock; handlers added meanwhile wait
            // for the next dispatch.
            pendingChanges.addAll(pendingChanges.size, mainHandlers)
        }

        try {
            val direction: Int = pass.ordinal
            // Ordinal 1 walks the copy from last to first, ordinals 0 and 2 from first to last,
            // and any other ordinal resumes nothing.
            when (direction) {
                1 -> {
                    // the main pass resumes the handlers in reverse order
                    size = pendingChanges.size
                    if (size > 0) {
                        var i = size - 1
                        val content = pendingChanges.content

                        do {
                            val handler = content!!.get(i) as HandlerCoroutine
                            if (pass == handler.pass) {
                                val next = handler.timeoutContinuation
                                if (next != null) {
                                    // The continuation is cleared before it is resumed, so a later
                                    // dispatch cannot resume the same waiter a second time.
                                    handler.timeoutContinuation = null
                                    next.resumeWith(event)
                                }
                            }

                            i--
                        } while (i >= 0)
                    }
                }
                0, 2 -> {
                    size = pendingChanges.size
                    if (size > 0) {
                        val content = pendingChanges.content

                        var i = 0
                        do {
                            val handler = content!!.get(i) as HandlerCoroutine
                            // Resume the waiting handler if it awaits this pass.
                            if (pass == handler.pass) {
                                val next = handler.timeoutContinuation
                                if (next != null) {
                                    handler.timeoutContinuation = null
                                    next.resumeWith(event)
                                }
                            }

                            i++
                        } while (i < size)
                    }
                }
            }
        } finally {
            // Clearing in finally keeps a failed resume from leaving stale handlers for the next
            // dispatch.
            pendingChanges.clear()
        }
    }

    /**
     * Cancelling with PointerInputResetException and clearing the field lets the next
     * onPointerEvent launch a new job.
     */
    fun cancelPointerJob() {
        if (pointerJob != null) {
            pointerJob!!.cancel(PointerInputResetException("Pointer input was reset", 4))
            pointerJob = null
        }
    }

    override fun density(): Float {
        return NodeHelpers.requireLayoutNode(this).density.density()
    }

    override fun onDensityChange() {
        cancelPointerJob()
    }

    override fun onViewConfigurationChange() {
        cancelPointerJob()
    }

    /**
     * Returns early when no event is stored or no change is pressed. Otherwise it builds a copy of
     * each change that keeps its id, uptime, position and pressure, and sends the copies through
     * the Initial, Main and Final passes in that order. It then clears currentChanges, so a second
     * call does nothing.
     */
    override fun onCancelPointerInput() {
        val localCurrentChanges = currentChanges ?: return

        var anyPressed = false
        for (i in 0 until localCurrentChanges.changes.size) {
            val change = localCurrentChanges.changes.get(i) as Settings2
            if (change.pressed) {
                anyPressed = true
                break
            }
        }

        if (!anyPressed) return

        val changes = ArrayList<Settings2>(localCurrentChanges.changes.size)
        var i = 0
        while (i < localCurrentChanges.changes.size) {
            val change = localCurrentChanges.changes.get(i) as Settings2

            val Settings = Settings2(
                change.id,
                change.uptimeMillis,
                change.position,
                false,
                change.pressure,
                change.uptimeMillis,
                change.position,
                change.pressed,
                change.pressed,
                1,
                Offsets.zero
            )

            changes.add(Settings)
            i++
        }

        val cancelEvent: Listing
        cancelEvent = Listing(changes, null)
        this.initialHandlers = cancelEvent

        dispatchChanges(cancelEvent, Phase.Initial)
        dispatchChanges(cancelEvent, Phase.Main)
        dispatchChanges(cancelEvent, Phase.Final)

        this.currentChanges = null
    }

    override fun fontScale(): Float {
        return NodeHelpers.requireLayoutNode(this).density.fontScale()
    }
}
