package unnamed

import androidx.compose.foundation.layout.PaddingValues

/** The padding a child is placed inside. */
class SizeSpec(val padding: PaddingValues)
