package unnamed

import android.content.Context
import androidx.annotation.DimenRes
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearanceModel

object ShapeUtils {

    fun dimension(context: Context, @DimenRes id: Int): Float = context.resources.getDimension(id)

    /** A shape whose four corners are rounded with the given radii, clockwise from the top left. */
    fun roundedCornersShape(topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float): ShapeAppearanceModel =
        ShapeAppearanceModel.builder()
            .setTopLeftCorner(CornerFamily.ROUNDED, topLeft)
            .setTopRightCorner(CornerFamily.ROUNDED, topRight)
            .setBottomRightCorner(CornerFamily.ROUNDED, bottomRight)
            .setBottomLeftCorner(CornerFamily.ROUNDED, bottomLeft)
            .build()
}
