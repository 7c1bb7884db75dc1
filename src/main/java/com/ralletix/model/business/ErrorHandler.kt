/*
 * Maps a Throwable to a short code or to user-facing text by checking exception types in order:
 * network failure first, then any special case, then the coded exception aliased as ApiException,
 * then a fallback. The register and Facebook methods differ only in their fallback resource. The
 * Application is used only to resolve strings and to show a toast in handle.
 */
package com.ralletix.model.business

import android.app.Application
import android.widget.Toast
import com.ralletix.integration.webservice.exception.IncorrectCredentialsException
import com.ralletix.integration.webservice.exception.NetworkConnectivityException
import com.ralletix.spareroomuk.R
import unnamed.CodedException as ApiException

/**
 * Transforms exceptions into Strings
 */
class ErrorHandler(private val app: Application) {

    /**
     * A network failure gives "1", a coded exception passes its own code through, and anything
     * else gives "-1".
     */
    fun apiCode(throwable: Throwable): String {
        return when (throwable) {
            is NetworkConnectivityException -> "1"

            is ApiException -> throwable.code

            else -> "-1"
        }
    }

    fun apiMessage(throwable: Throwable): String? {
        return when (throwable) {
            is NetworkConnectivityException -> "No connection"

            is ApiException -> throwable.message

            else -> errorType(throwable)
        }
    }

    private fun errorType(e: Throwable): String {
        val error1 = e::class.java.simpleName
        val error2 = e.cause?.javaClass?.simpleName ?: ""

        // A cause-less IllegalStateException yields "IllegalStateException | ". "Unknown Error"
        // appears only when both names are blank, as with an anonymous class that has no cause.
        return if (error1.isNotBlank() || error2.isNotBlank()) "$error1 | $error2"
        else "Unknown Error"
    }

    fun registerMessage(throwable: Throwable): String? {
        return when (throwable) {
            is NetworkConnectivityException -> string(R.string.no_connection)

            is ApiException -> throwable.message

            else -> string(R.string.failed_to_register)
        }
    }

    fun emailLoginMessage(throwable: Throwable): String? {
        // IncorrectCredentialsException is tested before ApiException, so if one class were both,
        // the credentials text would win over the server's message.
        return when (throwable) {
            is NetworkConnectivityException -> string(R.string.no_connection)

            is IncorrectCredentialsException -> string(R.string.incorrect_email_or_password)

            is ApiException -> throwable.message

            else -> string(R.string.failed_to_login)
        }
    }

    fun facebookLoginMessage(throwable: Throwable): String? {
        return when (throwable) {
            is NetworkConnectivityException -> string(R.string.no_connection)

            is ApiException -> throwable.message

            else -> string(R.string.failed_to_login)
        }
    }

    fun facebookRegisterMessage(throwable: Throwable): String? {
        return when (throwable) {
            is NetworkConnectivityException -> string(R.string.no_connection)

            is ApiException -> throwable.message

            else -> string(R.string.failed_to_register)
        }
    }

    private fun string(message: Int): String = app.getString(message)

    /** Shows the sign-in failure message of [throwable]. */
    fun handle(throwable: Throwable) {
        // An ApiException's message may be null, and failed_to_login is shown in that case.
        Toast.makeText(app, emailLoginMessage(throwable) ?: string(R.string.failed_to_login), Toast.LENGTH_LONG).show()
    }
}
