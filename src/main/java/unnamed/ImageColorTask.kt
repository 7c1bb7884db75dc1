/*
 * Extracts a palette off the main thread, then picks one accent color and stores it in a
 * PaletteCache under the callback's key before invoking the callback.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Color
import android.os.AsyncTask

import com.ralletix.spareroomuk.R

class ImageColorTask(val loader: PaletteGenerator, val target: PaletteCallback) : AsyncTask<Bitmap, Unit, ColorProfile?>() {
    /**
     * Any exception during extraction becomes a null result, which later falls back to the
     * mineshaft color.
     */
    override fun doInBackground(vararg params: Bitmap): ColorProfile? = try {
        loader.extract()
    } catch (e: Exception) {
        null
    }

    override fun onPostExecute(result: ColorProfile?) {
        target.receiver.let {
            (it as PaletteCache).run {
                val fallbackColor = ResourceUtils.color(app, R.color.mineshaft)
                val selectedColor = result?.let {
                    result.swatches.run {
                        val preferredColor = (get(ColorTarget.PREFERRED) as ColorSample?)?.rgb ?: fallbackColor
                        // A preferred swatch that is missing, or whose color equals the fallback,
                        // sends the choice on to the alternative swatch.
                        if (preferredColor == fallbackColor) {
                            (get(ColorTarget.ALTERNATIVE) as ColorSample?)?.rgb ?: fallbackColor
                        } else {
                            preferredColor
                        }
                    }
                } ?: fallbackColor
                // Weighted brightness on a 0–255 scale. White gives 255, which is above 192 and so
                // counts as light. Pure red gives about 54, which is not light.
                val isLightColor = Color.red(selectedColor) * 0.2126 +
                        Color.green(selectedColor) * 0.7152 + Color.blue(selectedColor) * 0.0722 > 192
                // A light color is passed to colorEvaluator with fraction 0.2, as start, and the
                // fallback color as end.
                putEntry(
                    if (isLightColor) colorEvaluator.evaluate(0.2f, selectedColor, fallbackColor) as Int else selectedColor,
                    target.argument as String,
                    true
                )
                (target.callback as () -> Unit)()
            }
        }
    }
}
