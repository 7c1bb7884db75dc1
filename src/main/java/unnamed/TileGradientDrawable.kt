package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable

/** A white fade, from opaque at the top to clear at the bottom, tiled with the given modes. */
class TileGradientDrawable(context: Context, tileModeX: Shader.TileMode, tileModeY: Shader.TileMode) :
    BitmapDrawable(context.resources, fade()) {

    init {
        setTileModeXY(tileModeX, tileModeY)
    }

    private companion object {
        const val HEIGHT = 64

        fun fade(): Bitmap {
            val bitmap = Bitmap.createBitmap(1, HEIGHT, Bitmap.Config.ARGB_8888)
            for (y in 0 until HEIGHT) {
                bitmap.setPixel(0, y, Color.argb(255 - y * 255 / (HEIGHT - 1), 255, 255, 255))
            }
            return bitmap
        }
    }
}
