package unnamed

import android.graphics.Bitmap
import android.os.Build

object BitmapConfigs {
    /** The configs a transformation can draw into. */
    val validTransformationConfigs: Set<Bitmap.Config> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) setOf(Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16)
        else setOf(Bitmap.Config.ARGB_8888)
}
