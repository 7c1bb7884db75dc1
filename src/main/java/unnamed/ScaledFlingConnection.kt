/*
 * Nested scroll connection that, while enabled, claims the vertical drag deltas that mapper
 * returns. Upward drags are offered before the child scrolls, and leftover downward drags after
 * it. Flings go to flingAction whether or not the connection is enabled.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

class ScaledFlingConnection(
    val mapper: (Float) -> Float,
    val flingAction: suspend (Float) -> Float,
    val enabled: Boolean
) : NestedScrollConnection {

    override fun onPostScroll(
        consumed: Offset,
        available: Offset,
        source: NestedScrollSource
    ): Offset {
        if (!enabled)
            return Offset.Zero

        // Only downward drags are passed through the mapper
        return if (source == NestedScrollSource.Drag && available.y > 0f) {
            // The returned offset is what this connection reports as consumed, and the horizontal
            // part is never consumed.
            Offset(
                x = 0f,
                y = mapper.invoke(available.y)
            )
        } else {
            Offset.Zero
        }
    }

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        if (!enabled)
            return Offset.Zero

        // Only upward drags are passed through the mapper
        return if (source == NestedScrollSource.Drag && available.y < 0f) {
            Offset(
                x = 0f,
                y = mapper.invoke(available.y)
            )
        } else {
            Offset.Zero
        }
    }

    override suspend fun onPreFling(available: Velocity): Velocity {
        // flingAction's return value is reported as the consumed vertical velocity, and horizontal
        // velocity is never consumed.
        val consumedVertical = flingAction.invoke(available.y)
        return Velocity(0f, consumedVertical)
    }
}
