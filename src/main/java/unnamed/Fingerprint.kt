package unnamed

import android.graphics.Bitmap
import android.graphics.Color
import com.ralletix.model.business.FingerprintCalculator

/**
 * The photo's average hash: the bitmap scaled to 8 x 8, one bit per pixel set when the pixel is
 * brighter than the mean, so the same photo gives the same 64-bit value at any size.
 */
fun FingerprintCalculator.fingerprint(bitmap: Bitmap): Long {
    val small = Bitmap.createScaledBitmap(bitmap, 8, 8, true)
    val luma = IntArray(64) { i ->
        val pixel = small.getPixel(i % 8, i / 8)
        (Color.red(pixel) * 299 + Color.green(pixel) * 587 + Color.blue(pixel) * 114) / 1000
    }
    val mean = luma.average()
    var hash = 0L
    for (i in 0 until 64) {
        if (luma[i] > mean) hash = hash or (1L shl i)
    }
    return hash
}
