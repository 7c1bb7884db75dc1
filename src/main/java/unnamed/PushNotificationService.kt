/*
 * Registers and unregisters a push token by building form parameters, sending them through the
 * REST service and executing the call with httpClient. A reply that is not successful raises an
 * exception, unless its error code is one of the tolerated codes.
 */
package unnamed

import com.ralletix.integration.webservice.exception.DeletePushNotificationsTokenException
import com.ralletix.integration.webservice.exception.RegisterPushNotificationsTokenException

internal class PushNotificationService(
    val restService: FlatshareApi,
    val httpClient: HttpClient,
    val queryParamsBuilder: CallAdapterFactory,
    // Not used: every variant stores the same dependencies.
    @Suppress("UNUSED_PARAMETER") variant: Int,
) {

    /**
     * The platform is always GCM, and only action differs between the two calls.
     */
    fun buildTokenParams(token: String, action: String): Map<String, String> =
        mapOf(
            Pair("action", action),
            Pair("platform", "GCM"),
            Pair("token", token)
        )

    @Throws(RegisterPushNotificationsTokenException::class)
    fun registerPushToken(token: String) {
        val params = buildTokenParams(token, "register");
        val data = queryParamsBuilder.buildParams(params);

        val pi = restService.registerPushToken(data);
        val res = httpClient.execute(pi) as PushTokenResponse;

        if (res.success) {
            return
        }

        // Error code "600" is treated like success and raises nothing.
        if (res.errorCode == "600")
            return
        else throw RegisterPushNotificationsTokenException(
            res.errorCode, res.errorMessage
        )
    }

    @Throws(DeletePushNotificationsTokenException::class)
    fun unregisterPushToken(token: String) {
        val params = buildTokenParams(token, "unregister");
        val data = queryParamsBuilder.buildParams(params);
        // Unregistering uses the same endpoint as registering. The action parameter "unregister"
        // tells them apart.
        val pi = restService.registerPushToken(data);
        val res = httpClient.execute(pi) as PushTokenResponse;

        // Codes "1153" and "1152" are tolerated as well as success. Any other failure throws with
        // the reply's code and message.
        if ((res.success)
            || (res.errorCode == "1153")
            || (res.errorCode == "1152")
        ) {
            return
        }

        throw DeletePushNotificationsTokenException(res.errorCode, res.errorMessage)
    }
}

/** retryCoroutine's name for the token calls. */
internal typealias Retrier = PushNotificationService

/** The push token calls' reply. */
typealias PushTokenResponse = com.ralletix.model.business.PushNotificationsRestResponse
