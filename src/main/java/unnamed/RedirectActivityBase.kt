/*
 * Works in two steps. onCreate starts the target activity for a result, passing this intent's data
 * URL. Only a RESULT_CANCELED result makes it resend the URL as a local broadcast and wait for the
 * destroy action to finish itself. closeReceiver is set only on that path, and onDestroy
 * unregisters it when present.
 */
package unnamed

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/**
 * Receives the login redirect from the Custom Tab and hands its URL to FacebookCustomTabActivity:
 * brought to the top when it is below, else told by a local broadcast; closes on its destroy action.
 */
open class RedirectActivityBase : Activity() {
    private var closeReceiver: BroadcastReceiver? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // CLEAR_TOP with SINGLE_TOP removes the activities above a running target and delivers
        // this intent to it, instead of stacking a new copy.
        val redirect = Intent(ACTION_REDIRECT)
            .setClassName(this, "com.ralletix.ui.screen.FacebookCustomTabActivity")
            .putExtra(EXTRA_URL, intent.dataString)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        startActivityForResult(redirect, REQUEST_REDIRECT)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other result code leaves the URL unsent a second time and registers no receiver.
        if (resultCode == RESULT_CANCELED) {
            val broadcasts = LocalBroadcastManager.getInstance(this)
            broadcasts.sendBroadcast(Intent(ACTION_REDIRECT).putExtra(EXTRA_URL, intent.dataString))
            val receiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) = finish()
            }
            // Kept so onDestroy can unregister the receiver. It stays null when no cancel arrived,
            // and onDestroy then skips unregistering.
            closeReceiver = receiver
            broadcasts.registerReceiver(receiver, IntentFilter(ACTION_DESTROY))
        }
    }

    override fun onDestroy() {
        closeReceiver?.let { LocalBroadcastManager.getInstance(this).unregisterReceiver(it) }
        super.onDestroy()
    }

    private companion object {
        const val REQUEST_REDIRECT = 2
        const val EXTRA_URL = "FacebookCustomTabActivityExtraUrl"
        const val ACTION_REDIRECT = "FacebookCustomTabRedirectActivityActionRedirect"
        const val ACTION_DESTROY = "FacebookCustomTabRedirectActivityActionDestroy"
    }
}
