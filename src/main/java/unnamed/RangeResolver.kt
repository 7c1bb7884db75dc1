/*
 * Builds a range's start and end anchors from a RangeInput, with kind choosing the method. Kind 0
 * maps raw offsets straight to anchors, kinds 1 and 2 snap to the primary or secondary boundary,
 * and any other kind moves only the dragged handle of the previous result.
 */
package unnamed

public class RangeResolver(public val kind: Int) {
    public fun resolve(input: RangeInput): RangeResult = when (kind) {
        0 -> RangeResult(
            input.startInfo().anchorForOffset(input.startInfo().rawStartOffset),
            input.endInfo().anchorForOffset(input.endInfo().rawEndOffset),
            input.crossStatus() == 1,
        )

        1 -> adjustToBoundaries(input, primaryBoundary)
        2 -> adjustToBoundaries(input, secondaryBoundary)
        else -> {
            // With no previous result, this falls back to the primary-boundary adjustment that
            // kind 1 uses.
            var result = input.previousResult()
            if (result == null) {
                result = adjustToBoundaries(input, primaryBoundary)
            } else {
                val isStartHandle = input.isStartHandle()
                var previousAnchor = result.end
                val start = result.start
                val updated: RangeAnchor
                val newStart: RangeAnchor
                val newEnd: RangeAnchor
                // previousAnchor ends up holding the old anchor of the moved handle, so the check
                // below sees whether that handle changed.
                if (isStartHandle) {
                    updated = adjustAnchor(input, input.startInfo(), start)
                    newStart = updated
                    newEnd = previousAnchor
                    previousAnchor = start
                } else {
                    updated = adjustAnchor(input, input.endInfo(), previousAnchor)
                    newStart = start
                    newEnd = updated
                }
                // An unchanged anchor returns the previous result as it is.
                if (updated != previousAnchor) {
                    // Crossed when crossStatus is 1, or when it is 3 and start now lies after end,
                    // e.g. start offset 9 with end offset 4.
                    val crossed = input.crossStatus() == 1 ||
                        input.crossStatus() == 3 && newStart.offset > newEnd.offset
                    result = refineResult(RangeResult(newStart, newEnd, crossed), input)
                }
            }
            result
        }
    }
}
