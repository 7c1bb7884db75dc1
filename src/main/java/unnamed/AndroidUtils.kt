/*
 * Answers platform questions: whether the device runs Android 13 (Tiramisu) or later, or Android
 * 10 (Q) or later. It also resolves a colour resource for a context.
 */
package unnamed

import android.content.Context
import android.os.Build
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

object AndroidUtils {

    fun isTiramisuOrLater(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

    fun isAndroidQOrLater(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

    fun resolveColor(context: Context, @ColorRes color: Int): Int = ContextCompat.getColor(context, color)
}
