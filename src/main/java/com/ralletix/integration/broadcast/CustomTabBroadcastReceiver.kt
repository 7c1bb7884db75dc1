/*
 * Handles a broadcast carrying a "url" extra by opening a share for that URL. The share text is
 * the app name, " | " and the page title, and the intent's extras are passed along.
 */
package com.ralletix.integration.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ralletix.spareroomuk.R
import unnamed.DateFormatter
import unnamed.ResourceUtils as StringResolver
import unnamed.StringUtils2

class CustomTabBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {

        if (intent == null || context == null) {
            //Can't do anything if intent or context are null
            return
        }

        // With no URL there is nothing to share, so the broadcast is dropped silently.
        val url: String = intent.getStringExtra("url") ?: return
        val title: String? = intent.getStringExtra("title")
        val appName: String = StringResolver.getString(context, R.string.app_name)
        val shareTitle: String = StringResolver.getString(context, R.string.share)

        DateFormatter.share(
            context,
            shareTitle,
            StringUtils2.concat(appName, " | ", title),
            url,
            intent.extras ?: Bundle(0)
        )
    }

}
