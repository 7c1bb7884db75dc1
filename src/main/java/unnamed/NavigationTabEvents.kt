package unnamed

import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import com.ralletix.App

/** Logs a tap on a tab of the bottom navigation, with the signed-in user's id. */
private fun logTabTap(name: String, userId: String?) {
    FirebaseAnalytics.getInstance(App.instance).logEvent(name, bundleOf("Name" to name, "user_id" to userId))
}

fun AnalyticsTracker.onHomeSelected(userId: String?) = logTabTap("Search_tab_tap", userId)

fun AnalyticsTracker.onConversationsSelected(userId: String?) = logTabTap("Messages_tab_tap", userId)

fun AnalyticsTracker.onAccountSelected() = logTabTap("Account_tab_tap", null)

fun AnalyticsTracker.onSavedAdvertsSelected(userId: String?) = logTabTap("Saved_ads_tab_tap", userId)
