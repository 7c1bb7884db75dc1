package unnamed

import android.content.Intent
import android.net.Uri
import android.view.View

/**
 * The upgrade FAQ sheet's buttons, by [kind]: 1 closes the sheet, 2 emails and 3 calls support,
 * 4 opens the site (the sheet closes when the user comes back), 5 opens the app in Google Play,
 * 0 and 6 switch the sheet to the contact-support entry.
 */
class FaqClickListener(val fragment: UpgradeFaqBottomSheet, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val activity = fragment.requireActivity()
        when (kind) {
            1 -> fragment.parentFragmentManager.popBackStack()
            2 -> ScreenUtils.sendEmail(activity)
            3 -> ScreenUtils.callPhone(activity)
            4 -> {
                fragment.pendingResume = true
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://" + AppConfig.get().siteName())))
            }
            5 -> ScreenUtils.openGooglePlay(activity)
            else -> fragment.showContactSupport()
        }
    }
}
