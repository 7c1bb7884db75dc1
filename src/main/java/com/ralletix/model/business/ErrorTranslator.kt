/*
 * Turns a Throwable into an ErrorInfo of title, message and drawable id, with text taken from the
 * app's string resources. translate picks a case by exception type, where the first match wins,
 * and hands off to one private builder per case. Anything it does not recognise becomes an
 * OtherError.
 */
package com.ralletix.model.business

import android.app.Application
import com.ralletix.integration.webservice.exception.GooglePlayException
import com.ralletix.integration.webservice.exception.NetworkConnectivityException
import com.ralletix.integration.webservice.exception.NotLoggedInException
import com.ralletix.integration.webservice.exception.ServerErrorException
import com.ralletix.spareroomuk.R

class ErrorTranslator(private val app: Application) {

    fun translate(throwable: Throwable): ErrorInfo {
        // Branch order matters only if one exception type extends another, in which case the
        // earlier branch decides the result.
        return when (throwable) {
            is NotLoggedInException -> {
                notLoggedIn()
            }

            is NetworkConnectivityException -> {
                noConnection()
            }

            is ServerErrorException -> {
                serverUnavailable()
            }

            is GooglePlayException -> {
                googlePlayException()
            }

            else -> {
                otherError()
            }
        }
    }

    private fun googlePlayException(): ErrorInfo {
        // The arguments follow the primary ErrorInfo order of title, message and then the icon's
        // drawable id, as the other ErrorInfo builders do.
        return ErrorInfo(
                string(R.string.something_has_gone_wrong),
                string(R.string.billing_error),
                R.drawable.ic_google_play
        )
    }

    private fun noConnection() = ErrorInfo(
            string(R.string.no_connection),
            string(R.string.offline_message),
            R.drawable.ic_offline
    )


    private fun serverUnavailable() = ErrorInfo(
            string(R.string.unable_to_connect),
            string(R.string.unable_to_connect_desc),
            R.drawable.ic_cloud
    )

    /**
     * Returns the OtherError subtype rather than a plain ErrorInfo, so callers can tell the
     * fallback case apart by type.
     */
    private fun otherError(): ErrorInfo = OtherError(
            string(R.string.something_has_gone_wrong),
            string(R.string.problem_with_request),
            R.drawable.icon_error
    )

    private fun notLoggedIn() = ErrorInfo(
            string(R.string.make_app_your_own),
            string(R.string.create_account_description),
            R.drawable.ic_list
    )

    fun string(resId: Int): String = app.getString(resId)
}
