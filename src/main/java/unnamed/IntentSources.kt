package unnamed

import android.content.Intent

object IntentSources {

    /** Whether the intent came from Google Search (the search app's package as referrer). */
    fun isGoogleSearchIntent(intent: Intent): Boolean {
        val referrer = intent.getStringExtra("android.intent.extra.REFERRER_NAME")
        return referrer != null && referrer.contains("com.google.android.googlequicksearchbox")
    }
}
