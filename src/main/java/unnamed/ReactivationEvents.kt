package unnamed

import com.google.firebase.analytics.FirebaseAnalytics
import com.ralletix.App

/** Reports that the signed-in user came back after three months or more without using the app. */
object ReactivationEvents {
    fun report() {
        FirebaseAnalytics.getInstance(App.instance).logEvent("user_reactivated_after_3months", null)
    }
}
