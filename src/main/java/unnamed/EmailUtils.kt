package unnamed

import android.content.Intent
import android.net.Uri
import com.ralletix.spareroomuk.R

typealias EmailUtils = FeatureManager

/** Opens the device's mail app on an email to the app's support address with [subject] and [body]. */
fun EmailUtils.sendEmail(subject: String, body: String) {
    val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + application.getString(R.string.support_email)))
        .putExtra(Intent.EXTRA_SUBJECT, subject).putExtra(Intent.EXTRA_TEXT, body)
    application.startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
