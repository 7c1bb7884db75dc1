package unnamed

import com.ralletix.model.business.Session

/**
 * A list response of the REST API: its envelope fields are read through the *Value getters.
 */
interface RestResponseBase : RestResponse {
    fun getResponseIdValue(): String?

    fun getErrorIdValue(): String?

    fun getSessionValue(): Session?

    fun getAdverts(): List<*>

    val isFailure: Boolean

    val isSuccessful: Boolean

    override fun getResponseId(): String? = getResponseIdValue()

    override fun getErrorId(): String? = getErrorIdValue()

    override fun getSession(): Session? = getSessionValue()
}
