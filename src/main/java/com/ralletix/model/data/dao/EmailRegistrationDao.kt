package com.ralletix.model.data.dao

import com.ralletix.integration.webservice.exception.AlreadyRegisteredException
import com.ralletix.integration.webservice.exception.FailedToRegisterException
import com.ralletix.model.business.RegisterRestResponse
import com.ralletix.model.business.RegistrationForm
import com.ralletix.model.business.UserType
import unnamed.FlatshareApi
import unnamed.HttpClient
import unnamed.RequestFactory

/**
 * Registers a new account with the email, password, names and user type of the registration form.
 * Calls run on the calling thread through the HTTP client.
 */
class EmailRegistrationDao(
    private val flatshareApi: FlatshareApi,
    private val httpClient: HttpClient,
    private val queryParamsBuilder: RequestFactory,
) {

    /**
     * An email already in use throws AlreadyRegisteredException; any other refusal throws
     * FailedToRegisterException.
     */
    fun register(form: RegistrationForm): RegisterRestResponse {
        val params = mapOf(
            "email" to form.email.orEmpty(),
            "password" to form.password.orEmpty(),
            "first_name" to form.firstName.orEmpty(),
            "last_name" to form.lastName.orEmpty(),
            "usertype_new" to when (form.advertiserType) {
                UserType.OFFERER -> "haveashare"
                UserType.SEEKER -> "lookingforashare"
                UserType.OFFERER_AND_SEEKER -> "haveashare,lookingforashare"
                null -> ""
            },
            "city_id" to form.city?.id.orEmpty(),
            "page_joined_from" to form.pageJoinedFrom.orEmpty(),
        )
        val response = httpClient.execute(flatshareApi.register(queryParamsBuilder.buildParams(params)))
        if (!response.success) {
            if (response.alreadyRegistered) {
                throw AlreadyRegisteredException(response.errorCode, response.errorMessage)
            }
            throw FailedToRegisterException(response.errorCode, response.errorMessage)
        }
        return response
    }
}
