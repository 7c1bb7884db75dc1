package unnamed

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/** Reports the post-advert flow page the user reached as an ecommerce checkout step. */
class EcommerceEvent(val helper: EcommerceHelper, val upgraded: Boolean, val step: Int) : Runnable {
    override fun run() {
        val params = Bundle().apply {
            putLong("checkout_step", step.toLong())
            putString("checkout_option", if (upgraded) "upgraded" else "free")
        }
        FirebaseAnalytics.getInstance(helper.application).logEvent("checkout_progress", params)
    }
}
