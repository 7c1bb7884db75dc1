package unnamed

import android.content.Context
import android.os.Build
import com.ralletix.spareroomuk.R

object DeviceUtils {
    /**
     * Whether the resources were picked for a tablet.
     */
    @JvmStatic
    fun isTablet(context: Context): Boolean = context.resources.getBoolean(R.bool.isTablet)

    @JvmStatic
    fun isAndroidQOrLater(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
}
