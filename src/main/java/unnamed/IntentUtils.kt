package unnamed

import android.content.Intent
import android.os.Build
import java.io.Serializable

object IntentUtils {
    /** The launch arguments an intent carries under "args", or null. */
    fun readArgs(intent: Intent): Serializable? =
        if (Build.VERSION.SDK_INT >= 33) {
            intent.getSerializableExtra("args", Serializable::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("args")
        }
}
