package unnamed

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's store of the payment fraud-detection ids (guid, muid, sid), kept as JSON in a
 * preferences file between purchases; [FraudDetectionLoader] reads it. [workContext] is what its
 * reads and writes run on.
 */
class AlertCheckBoxBinding(context: Context, val workContext: Any?) {

    val prefs: Lazy<SharedPreferences> = lazy {
        context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE)
    }

    private companion object {
        const val PREF_FILE = "FraudDetectionDataStore"
    }
}
