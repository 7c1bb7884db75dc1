package unnamed

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** The shape behind a screen's content: its top corners rounded by [radius] dp. */
class BackgroundShape(val kind: Int, val radius: Int) :
    Shape by RoundedCornerShape(topStart = radius.dp, topEnd = radius.dp)
