/*
 * Runs a Facebook login in a Custom Tab and returns the outcome to the caller. On first creation
 * it opens the login URL in a tab with no history and registers a local receiver for the redirect
 * action. A redirect or refresh intent that arrives through onNewIntent finishes with RESULT_OK
 * and an access token derived from the intent's URL extra. If the activity resumes without a
 * redirect, it finishes with RESULT_NONE. When started directly with the redirect action, it
 * finishes at once with RESULT_NONE.
 */
package com.ralletix.ui.screen

import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import com.ralletix.spareroomuk.R
import unnamed.BaseToolbarActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import unnamed.Facebook
import unnamed.MultiPurposeReceiver
import androidx.core.content.ContextCompat
import unnamed.UiHelpers

class FacebookCustomTabActivity : BaseToolbarActivity() {
    private val redirectUrlProvider = Facebook()

    private var redirectReceiver: MultiPurposeReceiver? = null
    /**
     * True means the next onResume should treat the tab as closed without a redirect.
     */
    private var awaitingRedirect = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (ACTION_REDIRECT == intent.action) {
            setResult(RESULT_NONE)
            finish()
        } else if (savedInstanceState == null) {
            // The bitwise or with 0xFF000000 sets the alpha byte, so the navigation bar colour is
            // fully opaque whatever alpha the resource has.
            val colourScheme = CustomTabColorSchemeParams
                .Builder()
                .setNavigationBarColor(ContextCompat.getColor(this, R.color.orient_to_daintree) or 0xFF000000.toInt())
                .build()

            val customTabsIntent = CustomTabsIntent.Builder()
                .setDefaultColorSchemeParams(colourScheme)
                .build()

            customTabsIntent.intent.apply {
                // FLAG_ACTIVITY_NO_HISTORY keeps the tab off the back stack once the user leaves
                // it.
                setPackage(UiHelpers.customTabsPackageName(this@FacebookCustomTabActivity))
                addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                data = Uri.parse(redirectUrlProvider.loginUrl())
            }.also { intent ->
                startActivity(intent, customTabsIntent.startAnimationBundle)
            }

            // skip the resume that follows opening the tab; a later one means it was closed
            awaitingRedirect = false

            // The receiver is kept so that finishWithResult and onDestroy can unregister it.
            val receiver = MultiPurposeReceiver(1, this)
            redirectReceiver = receiver
            LocalBroadcastManager.getInstance(this).registerReceiver(receiver, IntentFilter(ACTION_REDIRECT))
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        when (intent.action) {
            ACTION_REDIRECT -> {
                finishWithResult(Activity.RESULT_OK, intent)
            }

            // A refresh also sends ACTION_DESTROY as a local broadcast before it finishes with
            // RESULT_OK.
            ACTION_REFRESH -> {
                with(LocalBroadcastManager.getInstance(this)) {
                    sendBroadcast(Intent(ACTION_DESTROY))
                }
                finishWithResult(Activity.RESULT_OK, intent)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Trace: onCreate sets the flag to false, so the first resume skips finishing and sets it
        // to true. A later resume without a redirect then finishes with RESULT_NONE.
        if (awaitingRedirect) {
            finishWithResult(RESULT_NONE, null)
        }
        awaitingRedirect = true
    }

    override fun onDestroy() {
        redirectReceiver?.let { receiver ->
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver)
        }
        redirectReceiver = null
        super.onDestroy()
    }

    /**
     * With an intent, the URL extra is turned into an access-token extra and the intent becomes
     * the result data; without an intent, only the code is set.
     */
    fun finishWithResult(resultCode: Int, intent: Intent?) {
        redirectReceiver?.let { receiver ->
            LocalBroadcastManager.getInstance(this).run {
                unregisterReceiver(receiver)
            }
        }

        intent?.also { intent ->
            val url = intent.getStringExtra(EXTRA_URL)
            intent.putExtra(EXTRA_ACCESS_TOKEN, redirectUrlProvider.accessToken(url))
            setResult(resultCode, intent)
        } ?: setResult(resultCode)

        finish()
    }

    private companion object {
        const val EXTRA_URL = "FacebookCustomTabActivityExtraUrl"

        const val EXTRA_ACCESS_TOKEN = "accessToken"

        const val ACTION_REDIRECT = "FacebookCustomTabRedirectActivityActionRedirect"

        const val ACTION_DESTROY = "FacebookCustomTabRedirectActivityActionDestroy"

        private const val ACTION_REFRESH = "FacebookCustomTabActivityActionRefresh"

        /**
         * Because this equals RESULT_CANCELED, callers see a login without a redirect as a cancel.
         */
        const val RESULT_NONE = Activity.RESULT_CANCELED
    }
}
