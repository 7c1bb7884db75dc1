package unnamed

import com.ralletix.model.business.Session

/** What every API response tells besides its payload; code 600 means the session must log in again. */
interface RestResponse {
    fun getErrorId(): String?

    fun getResponseId(): String?

    fun getSession(): Session?

    fun hasCode600(): Boolean = AppUtils.hasCode600(this)

    fun needsLogin(): Boolean = hasCode600()
}
