package unnamed

import androidx.annotation.ColorRes
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** An outline drawn around an item: its colour, width (dp) and shape. */
data class Border(@ColorRes val color: Int, val width: Float, val shape: Shape)

/** The outline widths (dp) of the screens. */
object BorderWidths {
    const val thin = 1f
}

/** The outline shapes of the screens. */
object CornerShapes {
    val circle: Shape = CircleShape
    val rounded: Shape = RoundedCornerShape(Dimens.small.dp)
}
