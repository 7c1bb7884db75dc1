package unnamed

import android.app.Application
import com.ralletix.spareroomuk.R

internal fun ScreenViewModel2.reportProfile() {
    // Falls back to the profile's userId value (empty) when there is no id, so the body still formats.
    val userId = profile.userId
    val application: Application = alertsApiAdapter.application
    // Subject and body strings are resolved from the application, not from an activity.
    alertsApiAdapter.sendEmail(
        subject = ResourceUtils.getString(application, R.string.report),
        body = ResourceUtils.getString(
            application,
            R.string.email_report_body_profile,
            userId,
        ),
    )
}
