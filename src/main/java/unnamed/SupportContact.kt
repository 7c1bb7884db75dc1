/*
 * Builds the support email and call intents from string resources, and checks through the package
 * manager and the granted permissions whether the device can act on them. Each read makes a new
 * intent, so a changed resource shows up at once.
 */
package unnamed

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.core.content.ContextCompat
import com.ralletix.spareroomuk.R
import javax.inject.Inject

/** The support team's email address and phone number, as intents, and whether they can be used. */
class SupportContact @Inject constructor(private val context: Context) {

    val emailIntent: Intent
        get() = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + context.getString(R.string.support_email)))

    /**
     * ACTION_CALL places the call straight away and needs CALL_PHONE, so check
     * doesHavePermissionToCall first.
     */
    val dialerIntent: Intent
        get() = Intent(Intent.ACTION_CALL, Uri.parse("tel:" + context.getString(R.string.support_phone)))

    fun isEmailAvailable(packageManager: PackageManager, intent: Intent): Boolean =
        intent.resolveActivity(packageManager) != null

    /**
     * Resolves an ACTION_DIAL intent with the given intent's URI instead of the intent itself, so
     * this check does not depend on CALL_PHONE being granted.
     */
    fun isSupportAvailable(packageManager: PackageManager, intent: Intent): Boolean =
        Intent(Intent.ACTION_DIAL, intent.data).resolveActivity(packageManager) != null

    fun doesHavePermissionToCall(context: Context): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED
}
