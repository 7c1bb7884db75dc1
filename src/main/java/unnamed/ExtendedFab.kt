package unnamed

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Screen-view tracker: keeps the campaign parameters and screen name set on it and reports each
 * hit as a Firebase Analytics screen_view event.
 */
class ExtendedFab(context: Context) {

    private val analytics = FirebaseAnalytics.getInstance(context)

    val params: MutableMap<String, String?> = HashMap()

    operator fun set(key: String, value: String?) {
        params[key] = value
    }

    fun send(hit: Map<String, String?>) {
        val all = HashMap(params).apply { putAll(hit) }
        val bundle = Bundle()
        all["&cd"]?.let { bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, it) }
        all["&cs"]?.let { bundle.putString(FirebaseAnalytics.Param.SOURCE, it) }
        all["&cm"]?.let { bundle.putString(FirebaseAnalytics.Param.MEDIUM, it) }
        all["&cn"]?.let { bundle.putString(FirebaseAnalytics.Param.CAMPAIGN, it) }
        all["&dr"]?.let { bundle.putString("referrer", it) }
        analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
    }
}
