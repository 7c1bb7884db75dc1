package unnamed

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import java.io.Serializable

/** A border: its width and colour, both as resources. */
data class Stroke(@DimenRes val widthRes: Int, @ColorRes val colorRes: Int) : Serializable

/** A shape background: an optional border, the gradient's colours (resources) and its corners. */
data class BackgroundDrawableFactory(
    val stroke: Stroke?,
    val colors: List<Int?>,
    val corners: CornerShape?,
) : Serializable

/** A card outline: the shape drawn under the content and the drawable (a ripple) laid over it. */
data class OutlineArgs(val shape: BackgroundDrawableFactory, @DrawableRes val overlay: Int) : Serializable
