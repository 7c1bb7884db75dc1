package com.ralletix.model.data.dao

import com.ralletix.integration.webservice.exception.FailedToLoginWithFacebookException
import com.ralletix.model.business.FacebookStep1RestResponse
import unnamed.FlatshareApi
import unnamed.HttpClient
import unnamed.RequestFactory

/**
 * Signs in with a Facebook access token. Calls run on the calling thread through the HTTP client,
 * which keeps the session manager up to date with the session the server sends.
 */
class FacebookDao(
    private val flatshareApi: FlatshareApi,
    private val httpClient: HttpClient,
    private val queryParamsBuilder: RequestFactory,
) {
    /**
     * Connects the Facebook account of [accessToken]; a refusal throws
     * FailedToLoginWithFacebookException. The reply tells whether the account still needs a password.
     */
    fun connect(accessToken: String): FacebookStep1RestResponse {
        val response = httpClient.execute(
            flatshareApi.connectFacebook(queryParamsBuilder.buildParams(mapOf("access_token" to accessToken)))
        )
        if (!response.getSuccess()) {
            throw FailedToLoginWithFacebookException(response.getErrorCode(), response.getErrorMessage())
        }
        return response
    }
}
