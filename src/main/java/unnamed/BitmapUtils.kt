package unnamed

import android.content.Context
import android.graphics.Bitmap

object BitmapUtils {
    /** The drawable [drawableId] drawn untinted into a bitmap of its own size. */
    @JvmStatic
    fun fromDrawable(drawableId: Int, context: Context): Bitmap = ViewUtils3.drawableToBitmap(drawableId, context, null)
}
