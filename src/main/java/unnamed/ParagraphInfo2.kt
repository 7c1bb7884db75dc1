package unnamed

import androidx.compose.ui.text.ParagraphIntrinsics

/** The intrinsics of one paragraph of a styled text, with where the paragraph lies in the text. */
class ParagraphInfo2(val intrinsics: ParagraphIntrinsics, val startIndex: Int, val endIndex: Int)
