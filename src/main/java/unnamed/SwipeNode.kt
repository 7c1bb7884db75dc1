/*
 * Pointer-input node that turns drags and flings into calls on dragSpec and flingSpec and reports
 * session boundaries to an optional dragChannel. Each drag opens a new DragSession, which is
 * emitted on the channel and kept in activeSession. Flings, settling, reset and disabling close
 * the session by emitting an end event and clearing the field. Pointer events are forwarded to the
 * attached dragger. update swaps configuration in place and cancels the dragger's pointer job when
 * the layout, orientation, enabled state or direction changes.
 */
package unnamed

class SwipeNode(
    var layoutState: LayoutState,
    var onValueChanged: (Float)->Unit,
    var orientation: Orientation,
    var isEnabled: Boolean,
    var dragChannel: FlowCollector<SwipeUnit>?,
    var onSettled: ()->Unit,
    var dragSpec: TriFunction<CoroutineScope, DragOffset, Unit>,
    var flingSpec: TriFunction<CoroutineScope, DragVelocity, Unit>,
    var isReverse: Boolean
): ControllerBase(), PointerInputHandler, Retainable {

    val onPointerDown = PointerDownListener(this, 0)
    val onPointerUp = PointerUpListener(1, this)

    var isFlinging = false
    var activeSession:DragSession? = null
    val velocityTracker = VelocityTracker()
    val flingBuffer = SaveSearchHighlightFactory.create(Int.MAX_VALUE)
    var flingBehavior: FlingBehavior = CertificateChainCleaner.defaultFlingBehavior
    val dragHandler = DragHandler(this)
    /**
     * Chosen once from the constructor's orientation, so a later orientation change made through
     * update does not recompute it.
     */
    val scrollScheme = if(orientation == Orientation.Vertical) PointerTimeoutUtils.MainPass else PointerTimeoutUtils.InitialPass

    override fun reset() {
        isFlinging = false
        cancelActiveSession()
    }

    /**
     * Wraps a DragInputBlock that is bound to this node, and dispatchEvent, update and stopScroll
     * all delegate to it.
     */
    val dragger = attachNode(CoroutineHost(DragInputBlock(this, null)))
    override fun dispatchEvent(type: Listing, scheme: MainDispatchers, bounds: Long) {
        dragger.processPointerEvent(type, scheme, bounds)
    }

    /**
     * Uses the non-suspending tryEmit, so reset and update can call it directly; the session is
     * cleared whether or not the emit succeeded.
     */
    fun cancelActiveSession() {
        activeSession?.let {
            dragChannel?.tryEmit(DragStop(it))
            activeSession = null
        }
    }

    fun update(layoutState: LayoutState,
               onValueChanged: (Float)->Unit,
               orientation: Orientation,
               isEnabled: Boolean,
               dragChannel: FlowCollector<SwipeUnit>?,
               onSettled: ()->Unit,
               dragSpec: TriFunction<CoroutineScope, DragOffset, Unit>,
               flingSpec: TriFunction<CoroutineScope, DragVelocity, Unit>,
               isReverse: Boolean) {
        // Collects changes that invalidate running pointer handling; callbacks and specs are
        // replaced without cancelling anything.
        var listingUpdated = false
        if (this.layoutState != layoutState) {
            this.layoutState = layoutState
            listingUpdated = true
        }
        this.onValueChanged = onValueChanged
        if (this.orientation != orientation) {
            this.orientation = orientation
            listingUpdated = true
        }
        if (this.isEnabled != isEnabled) {
            this.isEnabled = isEnabled
            // Disabling ends any open session at once, so the channel sees a stop.
            if (!isEnabled) cancelActiveSession()
            listingUpdated = true
        }
        if (this.dragChannel != dragChannel) {
            // The stop goes to the old channel before the new one is stored, so the collector that
            // saw the start also sees the end.
            cancelActiveSession()
            this.dragChannel = dragChannel
        }
        this.onSettled = onSettled
        this.dragSpec = dragSpec
        this.flingSpec = flingSpec
        if (this.isReverse != isReverse) {
            this.isReverse = isReverse
            listingUpdated = true
        }

        // For example, flipping only isReverse from false to true cancels the pointer job, while
        // changing only onSettled does not.
        if (listingUpdated) {
            dragger.cancelPointerJob()
        }
    }

    override fun stopScroll() {
        dragger.stop()
    }

    /**
     * Suspending counterpart of cancelActiveSession: it waits on emit, then runs flingSpec with
     * zero velocity so that settling follows the fling path.
     */
    suspend fun awaitSettle(flingScope: CoroutineScope) {
        activeSession?.let {
            dragChannel?.emit(DragStop(it))
            activeSession = null
        }
        flingSpec.apply(flingScope, DragVelocity(DragVelocity.Zero))
    }

    suspend fun dispatchDrag(dragScope: CoroutineScope, dragEvent: DragEvent2) {
        // The previous session is only stopped here; it is replaced by the new one below
        activeSession?.let {
            dragChannel?.emit(DragStop(it))
        }
        val session = DragSession()
        // The session is emitted before it is stored and before dragSpec runs, so collectors see
        // the start ahead of any drag offset.
        dragChannel?.emit(session)
        activeSession = session
        dragSpec.apply(dragScope, DragOffset(dragEvent.e))
    }

    suspend fun dispatchFling(flingScope: CoroutineScope, event: FlingEvent) {
        activeSession?.let {
            // Ends the session with a ProviderWrapper event rather than DragStop, then passes the
            // event's velocity to flingSpec.
            dragChannel?.emit(ProviderWrapper(it))
            activeSession = null
        }
        flingSpec.apply(flingScope, DragVelocity(event.e))
    }
}
