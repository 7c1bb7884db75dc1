package unnamed

import android.net.Uri
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Reports the campaign of a launch link (utm_* query parameters of [data], or of [referrer]) as a
 * campaign_details event; [source] is "gs" for Google Search launches, else "auto".
 */
class ReferrerTask(
    val callbacks: MultiLifecycleCallbacks,
    val freshLaunch: Boolean,
    val data: Uri,
    val source: String,
    val referrer: String?,
) : Runnable {

    override fun run() {
        if (!freshLaunch) return
        val campaignUri = if (referrer != null) Uri.parse("http://hostname/?$referrer") else data
        val bundle = Bundle()
        campaignUri.getQueryParameter("utm_source")?.let { bundle.putString(FirebaseAnalytics.Param.SOURCE, it) }
        campaignUri.getQueryParameter("utm_medium")?.let { bundle.putString(FirebaseAnalytics.Param.MEDIUM, it) }
        campaignUri.getQueryParameter("utm_campaign")?.let { bundle.putString(FirebaseAnalytics.Param.CAMPAIGN, it) }
        if (bundle.isEmpty) return
        bundle.putString("_cis", source)
        (callbacks.target as AppMeasurement).analytics.logEvent(FirebaseAnalytics.Event.CAMPAIGN_DETAILS, bundle)
    }
}
