package com.ralletix.model.data.dao

import com.ralletix.integration.webservice.exception.FailedToLoginException
import com.ralletix.integration.webservice.exception.FailedToResetPasswordException
import com.ralletix.integration.webservice.exception.IncorrectCredentialsException
import com.ralletix.integration.webservice.exception.NotLoggedInException
import com.ralletix.model.business.Session
import unnamed.FlatshareApi
import unnamed.HttpClient
import unnamed.ProfileApi
import unnamed.RequestFactory

/**
 * Signs in with email and password, reads the signed-in session and asks for password reminders.
 * Calls run on the calling thread through the HTTP client, which keeps the session manager up to
 * date with every session the server sends.
 */
class LoginDao(
    private val flatshareApi: FlatshareApi,
    private val httpClient: HttpClient,
    private val queryParamsBuilder: RequestFactory,
    profileApi: ProfileApi,
) : UserDao(profileApi, httpClient) {

    /**
     * Logs on and returns the session the server then reports. A wrong email or password throws
     * IncorrectCredentialsException; any other refusal throws FailedToLoginException.
     */
    fun login(email: String, password: String): Session {
        val params = mapOf(
            "email" to email,
            "password" to password,
            "my_version" to "2.67.3000",
            "remember_me" to "Y",
        )
        val response = httpClient.execute(flatshareApi.logon(queryParamsBuilder.buildParams(params)))
        if (!response.success) {
            if (response.incorrectCredentials) {
                throw IncorrectCredentialsException(response.errorCode, response.errorMessage)
            }
            throw FailedToLoginException(response.errorCode, response.errorMessage)
        }
        return getSession()
    }

    /**
     * The session the server holds for this app's session cookie; NotLoggedInException when there
     * is none.
     */
    fun getSession(): Session {
        val response = httpClient.execute(flatshareApi.fetchSessionInfo(queryParamsBuilder.buildParams(null)))
        return response.session ?: throw NotLoggedInException()
    }

    /**
     * Asks the server to email a password reminder; a refusal (including one already sent) throws
     * FailedToResetPasswordException.
     */
    fun remindPassword(email: String) {
        val response = httpClient.execute(
            flatshareApi.requestPasswordReminder(queryParamsBuilder.buildParams(mapOf("email" to email)))
        )
        if (!response.success) {
            throw FailedToResetPasswordException(response.errorCode, response.errorMessage)
        }
    }
}
