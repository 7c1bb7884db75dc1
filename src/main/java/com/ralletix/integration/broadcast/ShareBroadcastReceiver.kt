/*
 * Logs an analytics event for a completed share, choosing the event from boolean extras and
 * reporting which app's package the user picked. The helper reads the chosen component in one of
 * two ways, depending on the platform level, and any exception becomes a null package.
 */
package com.ralletix.integration.broadcast

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import unnamed.AnalyticsEventBus
import unnamed.ChosenComponentHelper
import unnamed.ViewUtils3

class ShareBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent == null)
            return

        // Flags are tested in order and only the first true one is logged; with both shareAdvert
        // and recommendApp true, only the advert share is recorded.
        if (intent.getBooleanExtra("shareAdvert", false)) {
            val offered = intent.getBooleanExtra("offered", false)
            val offerReason: String? = intent.getStringExtra("sharedFrom")

            AnalyticsEventBus.logAdvertShared(
                appName = getSharedComponentPackage(intent),
                sharedFrom = offerReason,
                offered = offered
            )

        } else if (intent.getBooleanExtra("recommendApp", false)) {
            AnalyticsEventBus.recommendApp(appName = getSharedComponentPackage(intent))

        } else if (intent.getBooleanExtra("shareBlog", false)) {

            val title = intent.getStringExtra("title")
            // title may be null when the broadcast carries no title extra.
            AnalyticsEventBus.logBlogShared(title = title, packageName = getSharedComponentPackage(intent))
        }
    }

    companion object {

        /**
         * @return the package name of the component chosen for the share, or null if it is unavailable
         */
        @JvmStatic
        fun getSharedComponentPackage(intent: Intent?): String? = (runCatching<Parcelable?> {
            ViewUtils3.ukRedirectActivityName
            if (ViewUtils3.isAndroidTiramisuOrLater()) {
                // On a null intent, !! throws inside runCatching, so the result becomes null
                // instead of crashing.
                ChosenComponentHelper.getChosenComponent(intent!!) as Parcelable?
            } else {
                // as? gives null when the extra is missing or is not a ComponentName.
                intent?.getParcelableExtra<Parcelable>(Intent.EXTRA_CHOSEN_COMPONENT) as? ComponentName
            }
        }.getOrNull() as ComponentName?)?.packageName

    }
}
