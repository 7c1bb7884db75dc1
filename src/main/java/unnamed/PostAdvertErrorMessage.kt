package unnamed

import com.ralletix.spareroomuk.R

/** The message shown when posting the advert [advertId] fails and the server gave none. */
fun PostAdvertBuilder.errorMessage(advertId: Any?): String =
    application.getString(R.string.something_has_gone_wrong)
