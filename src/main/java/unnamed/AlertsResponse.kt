package unnamed

import com.ralletix.model.business.AlertRest
import com.ralletix.model.business.AuthenticationRestResponse

/** The account details call's answer as the alert settings read it: success and the email preferences. */
class AlertsResponse(private val response: AuthenticationRestResponse) {

    fun isSuccessful(): Boolean = response.success

    fun alerts(): List<AlertRest> = response.alerts

    fun date(): String? = response.date()

    fun verification(): List<String>? = response.verification()

    fun isSilentFailure(): Boolean = response.isSilentFailure()
}
