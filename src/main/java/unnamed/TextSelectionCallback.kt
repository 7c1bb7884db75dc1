/*
 * Turns touch gestures into cursor and selection changes on a shared TextSelectionManager, with
 * the behaviour chosen by kind. onTap records the drag origin in the manager. onDrag adds each
 * delta to a running total and maps the resulting point to a text offset. The drag fields written
 * in onTap are read by onDrag, so a tap has to begin each gesture. onStop clears handles and the
 * selection range for both kinds, and onCancelTouch does so only for the cursor kind.
 */
package unnamed

class TextSelectionCallback(
    state: TextSelectionManager,
    kind: Int
) : SelectionListener {
    // 0 drives the cursor handle, any other value drives the selection
    val kind: Int = kind
    val state: TextSelectionManager = state

    override fun onTap(startPoint: Long) {
        when (kind) {
            0 -> {
                // Starts from the cursor handle's current position, translated into layout
                // coordinates, so this drag follows the handle rather than the touch point.
                val position = PositionUtils.toPacked(state.handlePosition(true))
                // Without text state or a layout the tap is ignored and no drag begins.
                val d = state.textState ?: return
                val rf = d.layoutResult() ?: return
                val begin = rf.translatePosition(position)
                state.dragBeginPosition = begin
                state.dragPositionState.value = PackedOffset(begin)
                state.dragTotalDistance = PackedOffset.ZERO
                state.draggingHandle.value = DragHandle.Cursor
                state.pause(false)
            }
            else -> {
                // A tap while a handle drag is already in progress does nothing.
                if (state.draggingHandle.value == null) {
                    state.draggingHandle.value = DragHandle.SelectionEnd
                    state.previousRawDragOffset = -1
                    state.prepareDrag()
                    val layoutResult = state.textState?.layoutResult()
                    if (layoutResult != null && layoutResult.isPositionOnText(startPoint)) {
                        // Empty text returns after the handle has been marked as dragging but
                        // before any drag origin is set.
                        if (state.value().annotatedText.text.length == 0) {
                            return
                        }
                        state.setEditMode(false)
                        // Selects the word under the point, starting from a collapsed range. The
                        // upper 32 bits of the packed range returned become dragBeginOffset, the
                        // anchor that onDrag keeps.
                        state.dragBeginOffset = (TextSelectionManager.updateSelection(
                            state,
                            FieldValue.copyWith(state.value(), null, TextRangeUtils.ZERO, 5),
                            startPoint,
                            true,
                            false,
                            SelectionAdjustments.WORD,
                            true
                        ) shr 32).toInt()
                    } else {
                        // Off the text, the cursor moves to the nearest offset, mapped through
                        // offsetMapper, with a haptic tick and a new value sent to onValueChange.
                        // dragBeginOffset is not set on this path.
                        val textState = state.textState
                        if (textState != null) {
                            val layoutResult1 = textState.layoutResult()
                            if (layoutResult1 != null) {
                                val offset = layoutResult1.offsetForPosition(true, startPoint)
                                val mapped = state.offsetMapper.mapOffset(offset)
                                val newValue = TextSelectionManager.createValue(
                                    state.value().annotatedText,
                                    RangePacker.pack(mapped, mapped)
                                )
                                state.setEditMode(false)
                                state.setHandleState(HandleState.Cursor)
                                val haptics = state.hapticFeedback
                                if (haptics != null) {
                                    (haptics as HapticFeedbackImpl).perform()
                                }
                                state.onValueChange.invoke(newValue)
                            }
                        }
                    }
                    // Both branches record the tap point as the drag origin with no distance
                    // travelled yet.
                    state.dragBeginPosition = startPoint
                    state.dragPositionState.value = PackedOffset(startPoint)
                    state.dragTotalDistance = PackedOffset.ZERO
                }
            }
        }
    }

    override fun onDrag(delta: Long) {
        when (kind) {
            0 -> {
                // Added before the layout checks, so deltas that arrive while no layout exists
                // still count once a layout returns.
                state.dragTotalDistance = PackedOffset.add(state.dragTotalDistance, delta)
                val d = state.textState ?: return
                val rf = d.layoutResult() ?: return
                state.dragPositionState.value =
                    PackedOffset(PackedOffset.add(state.dragBeginPosition, state.dragTotalDistance))
                val d2 = state.offsetMapper.mapOffset(
                    rf.offsetForPosition(true, state.currentDragPosition()!!.packedValue)
                )
                // A collapsed range at the offset under the dragged point. Nothing is sent when it
                // equals the current selection.
                val offset = RangePacker.pack(d2, d2)
                if (!TextRangeUtils.isSame(offset, state.value().selection)) {
                    val d3 = state.textState
                    // Haptics fire when the text state is missing or has focus.
                    if (d3 == null || (d3.hasFocus.value as Boolean)) {
                        val haptics = state.hapticFeedback
                        if (haptics != null) {
                            (haptics as HapticFeedbackImpl).perform()
                        }
                    }
                    state.onValueChange.invoke(TextSelectionManager.createValue(state.value().annotatedText, offset))
                }
            }
            else -> {
                // Drags over empty text are ignored, including their distance.
                if (state.value().annotatedText.text.length != 0) {
                    state.dragTotalDistance = PackedOffset.add(state.dragTotalDistance, delta)
                    val textState = state.textState
                    if (textState != null) {
                        val rf = textState.layoutResult()
                        if (rf != null) {
                            state.dragPositionState.value =
                                PackedOffset(PackedOffset.add(state.dragBeginPosition, state.dragTotalDistance))
                            val beginOffset = state.dragBeginOffset
                            val adjustment = SelectionAdjustments.WORD
                            run selection@{
                                // Case where the drag began off the text and is still off it. The
                                // adjustment drops to NONE while the point maps to the same offset
                                // as the start, and WORD is used otherwise.
                                if (beginOffset == null) {
                                    if (!rf.isPositionOnText(state.currentDragPosition()!!.packedValue)) {
                                        val startOffset = state.offsetMapper.mapOffset(
                                            rf.offsetForPosition(true, state.dragBeginPosition)
                                        )
                                        val currentAdjustment = if (startOffset == state.offsetMapper.mapOffset(
                                                rf.offsetForPosition(true, state.currentDragPosition()!!.packedValue)
                                            )
                                        ) SelectionAdjustments.NONE else adjustment
                                        TextSelectionManager.updateSelection(
                                            state,
                                            state.value(),
                                            state.currentDragPosition()!!.packedValue,
                                            false,
                                            false,
                                            currentAdjustment,
                                            true
                                        )
                                        return@selection
                                    }
                                }
                                // Example: with no dragBeginOffset, a start at offset 7 and a
                                // current point at 7 returns with no update and no pause(false).
                                // Moving to offset 9 updates the selection by WORD.
                                val previousOffset = state.dragBeginOffset
                                    ?: rf.offsetForPosition(false, state.dragBeginPosition)
                                val currentOffset = rf.offsetForPosition(false, state.currentDragPosition()!!.packedValue)
                                if (state.dragBeginOffset == null && previousOffset == currentOffset) {
                                    return
                                }
                                TextSelectionManager.updateSelection(
                                    state,
                                    state.value(),
                                    state.currentDragPosition()!!.packedValue,
                                    false,
                                    false,
                                    adjustment,
                                    true
                                )
                            }
                        }
                    }
                    state.pause(false)
                }
            }
        }
    }

    /**
     * Only the cursor kind reacts to a cancel.
     */
    override fun onCancelTouch() {
        when (kind) {
            0 -> {
                TextSelectionManager.clearHandles(state, null)
                TextSelectionManager.clearSelectionRange(state, null)
            }
            else -> {
            }
        }
    }

    override fun onUpTouch() {
    }

    override fun onDownTouch() {
    }

    /**
     * For the selection kind, also pauses and clears dragBeginOffset, so the next tap sets a new
     * anchor.
     */
    override fun onStop() {
        when (kind) {
            0 -> {
                TextSelectionManager.clearHandles(state, null)
                TextSelectionManager.clearSelectionRange(state, null)
            }
            else -> {
                TextSelectionManager.clearHandles(state, null)
                TextSelectionManager.clearSelectionRange(state, null)
                state.pause(true)
                state.dragBeginOffset = null
            }
        }
    }
}
