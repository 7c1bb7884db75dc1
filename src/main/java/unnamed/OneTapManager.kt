package unnamed

import android.app.Activity
import android.app.Application
import java.io.Serializable

/**
 * Google one-tap sign-in with saved credentials. No Google sign-in service runs here, so there is
 * never a saved credential: nothing is started and a result brings none.
 */
class OneTapManager(val application: Application) {

    fun startOneTap(activity: Activity, args: Serializable?, requestCode: Int) {}

    fun handleResult(activity: Activity, args: Serializable?, requestCode: Int) {}
}
