package unnamed

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import com.ralletix.spareroomuk.R
import com.ralletix.ui.screen.SupportBottomSheet
import com.ralletix.ui.screen.UpgradeFaqBottomSheet

/** Closes the FAQ sheet. */
class ToolbarNavigationListener(private val sheet: UpgradeFaqBottomSheet) : View.OnClickListener {
    override fun onClick(v: View?) = sheet.dismiss()
}

/** Opens an email to support; the sheet closes when the user comes back. */
class EmailClickListener(private val sheet: UpgradeFaqBottomSheet) : View.OnClickListener {
    override fun onClick(v: View?) {
        val contact = SupportContact(sheet.requireContext())
        val intent = contact.emailIntent
        if (contact.isEmailAvailable(sheet.requireContext().packageManager, intent)) {
            sheet.startActivity(Intent.createChooser(intent, sheet.getString(R.string.email_choose_app)))
            sheet.retryPending = true
        } else {
            sheet.showDialog(sheet.getString(R.string.error_no_email_app))
        }
    }
}

/** Opens the dialer with support's number; the sheet closes when the user comes back. */
class CallClickListener(private val sheet: UpgradeFaqBottomSheet) : View.OnClickListener {
    override fun onClick(v: View?) {
        val contact = SupportContact(sheet.requireContext())
        val intent = Intent(Intent.ACTION_DIAL, contact.dialerIntent.data)
        if (contact.isSupportAvailable(sheet.requireContext().packageManager, intent)) {
            sheet.startActivity(intent)
            sheet.retryPending = true
        } else {
            sheet.showDialog(sheet.getString(R.string.error_no_call_app))
        }
    }
}

/** Opens the Play Store's subscriptions page. */
class GooglePlayClickListener(private val sheet: UpgradeFaqBottomSheet) : View.OnClickListener {
    override fun onClick(v: View?) = sheet.openPage(PLAY_SUBSCRIPTIONS_URL)

    private companion object {
        const val PLAY_SUBSCRIPTIONS_URL = "https://play.google.com/store/account/subscriptions"
    }
}

/** Opens the support sheet. */
class SupportClickListener(private val sheet: UpgradeFaqBottomSheet) : View.OnClickListener {
    override fun onClick(v: View?) = SupportBottomSheet().show(sheet.parentFragmentManager, "SupportBottomSheet")
}

/** Opens the site's page where an upgrade is paused. */
class PauseUpgradeClickListener(private val sheet: UpgradeFaqBottomSheet) : View.OnClickListener {
    override fun onClick(v: View?) = sheet.openPage(RegionUtils.current().pauseAccessUrl)
}

/** Opens the site's page where a paused upgrade is reactivated. */
class ReactivateUpgradeClickListener(private val sheet: UpgradeFaqBottomSheet) : View.OnClickListener {
    override fun onClick(v: View?) = sheet.openPage(RegionUtils.current().pauseAccessUrl)
}

private fun UpgradeFaqBottomSheet.openPage(url: String) {
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        retryPending = true
    } catch (e: ActivityNotFoundException) {
        showDialog(getString(R.string.no_web_browsers_apps))
    }
}
