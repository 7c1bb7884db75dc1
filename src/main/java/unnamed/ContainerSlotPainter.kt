/*
 * Paints content by borrowing a SlotView from one SlotContainer child of group, so painters on the
 * same group share one pool of slot views. attachSlot finds or adds that container. It then uses
 * the slot this painter already maps to, a freed one, a new one, or the next one in rotation taken
 * from another painter. The two maps in slotMap record each pairing both ways and change together
 * on every takeover and release. onDraw measures, draws the content, then lets the current slot
 * draw onto the same canvas.
 */
package unnamed

import android.view.ViewGroup

/**
 * Draws a [SlotView] that is taken from a [SlotContainer] shared inside [group].
 */
class ContainerSlotPainter(
    val clip: Boolean,
    val radius: Float,
    widthState: TrackedState<Color>,
    heightState: TrackedState<SlotHeight>,
    val group: ViewGroup,
) : Painter(clip, heightState), RememberObserver {

    /**
     * Found or created on the first attachSlot and kept afterwards; while it is null, releaseSlot
     * does nothing.
     */
    var container: SlotContainer? = null
    val widthState: State<Color> = widthState
    val heightState: State<SlotHeight> = heightState
    /**
     * The slot this painter draws into; it is cleared when the slot is released or taken over by
     * another painter, and onDraw then draws no slot.
     */
    val currentSlot = Flow2.createState<SlotView?>(null, CompositionStrategy.DEFAULT)
    val visibleState = Flow2.createState<Boolean>(true, CompositionStrategy.DEFAULT)

    /**
     * Last measured packed size and pixel radius, written by updateSize while drawing and passed
     * to a slot when it starts; sizePx is -1 before the first draw.
     */
    var size: Long = Size3.DEFAULT
    var sizePx: Int = -1

    val onSlotChanged = PointerUpListener(4, this)

    // -----------------------------------------------------------------------
    // Painter implementation
    // -----------------------------------------------------------------------

    override fun attachSlot(argument: ItemArgument, scope: CoroutineScope) {
        setCurrentSlot(argument)
    }

    /**
     * Calls release on the current slot but leaves slotMap and unusedSlots unchanged; returning
     * the slot to the pool is done by releaseSlot.
     */
    override fun disposeSlot(argument: ItemArgument) {
        val old = currentSlot.value
        old?.release()
    }

    // -----------------------------------------------------------------------
    // Slot management
    // -----------------------------------------------------------------------

    private fun setCurrentSlot(argument: ItemArgument) {
        // Uses the cached container, else the first SlotContainer child of group, else a newly
        // added one, so painters on one group share one container.
        val container = this.container ?: run {
            var found: SlotContainer? = null
            for (i in 0 until group.childCount) {
                val child = group.getChildAt(i)
                if (child is SlotContainer) {
                    found = child
                    break
                }
            }
            (found ?: SlotContainer(group.context).also {
                group.addView(it)
            }).also { this.container = it }
        }

        val slotMap = container.slotMap
        var slotView = slotMap.slotByPainter[this] as SlotView?
        if (slotView == null) {
            // Slots freed by releaseSlot are reused before a new or rotated one.
            slotView = container.unusedSlots.removeFirstOrNull() as SlotView?
            if (slotView == null) {
                // While nextSlotIndex is past the list's end, a new view is created; after the
                // index wraps, existing views are reused in order. For example, with an empty
                // list, index 0 and maxSlotCount 4, the first four grabs create views 0 to 3 and
                // the fifth reuses view 0.
                slotView = if (container.nextSlotIndex > container.slotViews.lastIndex) {
                    SlotView(container.context).also {
                        container.addView(it)
                        container.slotViews.add(it)
                    }
                } else {
                    val slot = container.slotViews[container.nextSlotIndex] as SlotView
                    // The slot is taken over from the painter that holds it.
                    (slotMap.painterBySlot[slot] as ContainerSlotPainter?)?.let {
                        // Clearing the old owner's currentSlot stops it drawing this view, and
                        // removing both map entries leaves the view to this painter alone.
                        it.currentSlot.value = null
                        slotMap.slotByPainter[it]?.let { s -> slotMap.painterBySlot.remove(s) }
                        slotMap.slotByPainter.remove(it)
                        slot.reset()
                    }
                    slot
                }
                // Moves the rotation on and wraps to 0 after maxSlotCount - 1.
                container.nextSlotIndex++
                if (container.nextSlotIndex > container.maxSlotCount - 1) container.nextSlotIndex = 0
            }
            // Recording the pair both ways lets a later takeover or release find it from either
            // side.
            slotMap.slotByPainter[this] = slotView
            slotMap.painterBySlot[slotView] = this
        }

        // Every attach restarts the slot with the current argument, clip, last measured sizes and
        // state values, even when the painter already held that slot.
        slotView.start(
            argument, clip, size, sizePx,
            widthState.value.value,
            heightState.value.height,
            onSlotChanged,
        )

        this.currentSlot.value = slotView
    }

    // -----------------------------------------------------------------------
    // RememberObserver
    // -----------------------------------------------------------------------

    override fun onRemembered() {}

    /**
     * Detach and release both return the slot to the pool.
     */
    override fun onDetach() {
        releaseSlot()
    }

    override fun onRelease() {
        releaseSlot()
    }

    /**
     * Clears currentSlot, resets the mapped view, drops both map entries and adds the view to
     * unusedSlots for the next attachSlot. Does nothing when this painter holds no slot.
     */
    fun releaseSlot() {
        val container = container ?: return
        val slotMap = container.slotMap
        currentSlot.value = null

        (slotMap.slotByPainter[this] as SlotView?)?.let {
            it.reset()
            slotMap.slotByPainter[this]?.let { s -> slotMap.painterBySlot.remove(s) }
            slotMap.slotByPainter.remove(this)
            container.unusedSlots.add(it)
        }
    }

    // -----------------------------------------------------------------------
    // Drawing
    // -----------------------------------------------------------------------

    private fun DelegatingDrawScope.updateSize() {
        this@ContainerSlotPainter.size = delegate.packedSize()
        // A NaN radius means no explicit value, so the SlotRadius default for clip and size is
        // rounded; otherwise the given radius is converted to pixels.
        this@ContainerSlotPainter.sizePx = if (radius.isNaN()) {
            NumberRounding.roundToInt(SlotRadius.defaultRadius(this, clip, delegate.packedSize()))
        } else {
            delegate.roundToPx(radius)
        }
    }

    /**
     * Sizes are refreshed first so the slot update uses this frame's values; the slot draws after
     * the content and the clip.
     */
    override fun DelegatingDrawScope.onDraw() {
        updateSize()
        val color = widthState.value.value
        val height = heightState.value.height
        drawContent()
        clipSquareIfNeeded(radius, color)
        val canvas = delegate.drawContext.canvas()
        // The value is read but not used.
        visibleState.value
        currentSlot.value?.let {
            it.update(delegate.packedSize(), sizePx, color, height)
            it.draw(CanvasAdapter.toNativeCanvas(canvas))
        }
    }
}
