package unnamed

import android.app.Application
import android.content.Intent
import android.net.Uri

/**
 * When the Play Store app can't open the app's page ([PriceCalculator.openPlayStore]), the same
 * page is opened on the web instead.
 */
class StoreErrorHandler(private val owner: PriceCalculator) : (Exception) -> Unit {
    override fun invoke(error: Exception) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.app"))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        runCatching { (owner.primary as Application).startActivity(intent) }
    }
}
