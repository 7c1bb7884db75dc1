package unnamed

import androidx.collection.LongSparseArray
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.layout.LayoutCoordinates

/** One pointer as a platform event reports it. */
class PointerInputEventData2(
    val id: PointerId,
    val uptime: Long,
    val positionOnScreen: Offset,
    val position: Offset,
    val down: Boolean,
    val pressure: Float,
    val type: PointerType,
    val scrollDelta: Offset,
)

/** A platform pointer event: the time and every pointer it carries. */
class PointerInputEvent2(val uptime: Long, val pointers: List<PointerInputEventData2>)

/** What is kept of a pointer that is down, to fill in the next change's previous values. */
class PointerInputData2(val uptime: Long, val positionOnScreen: Offset, val down: Boolean)

/** Maps screen positions to the positions of the root layout. */
interface PositionCalculator2 {
    fun screenToLocal(positionOnScreen: Offset): Offset
}

/** The changes of one pointer event, keyed by pointer id, with the event they came from. */
class PointerEventSnapshot(val changes: LongSparseArray<PointerInputChange>, val event: PointerInputEvent2)

/** A node of the pointer hit path: a pointer input modifier and the pointers it tracks. */
interface HitPathNode {
    val isAttached: Boolean
    val pointerIdCount: Int

    fun dispatchCancel()

    fun removeDetachedNodes()

    fun buildCache(
        changes: LongSparseArray<PointerInputChange>,
        parentCoordinates: LayoutCoordinates,
        internalPointerEvent: PointerEventSnapshot,
        isInBounds: Boolean,
    ): Boolean
}
