package unnamed

import android.content.Intent

/** Opens the support team's email or the dialer with its number, as [method] asks. */
fun FeatureManager.handle(method: ContactMethod) {
    val contact = SupportContact(application)
    val intent = when (method) {
        ContactMethod.EMAIL -> contact.emailIntent
        ContactMethod.PHONE -> Intent(Intent.ACTION_DIAL, contact.dialerIntent.data)
    }
    application.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
