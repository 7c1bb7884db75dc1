package unnamed

import androidx.compose.ui.text.TextLayoutResult

/** Finds the selection range around an offset of a laid-out text, packed start then end. */
interface SelectionBoundary {
    fun rangeAt(layout: TextLayoutResult, offset: Int): Long
}
