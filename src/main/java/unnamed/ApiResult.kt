package unnamed

import com.ralletix.model.business.Session

/** What an API result tells besides its payload. */
interface ApiResult {
    fun getErrorId(): String?

    fun getResponseId(): String?

    fun getSession(): Session?

    val isSuccess: Boolean
}
