package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import java.util.UUID

/** A fresh random value for an OAuth request's state parameter. */
fun AppUtils.generateState(): String = UUID.randomUUID().toString()

/** The title an advert is shared under. */
fun AppUtils.formatShareTitle(title: String?): String = title?.trim().orEmpty()

/** Carries out an action a screen hands over: an intent is started, a link opened. */
fun AppUtils.perform(activity: Activity, action: Any?) {
    when (action) {
        is Intent -> activity.startActivity(action)
        is Uri -> activity.startActivity(Intent(Intent.ACTION_VIEW, action))
        is String -> activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(action)))
    }
}
