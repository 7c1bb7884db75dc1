package unnamed

import com.ralletix.model.business.RegisterRestResponse

/** Registers new accounts through the flatshare API's registration endpoint. */
class RegistrationRepository(private val api: FlatshareApi, private val client: HttpClient) {
    /** A new account from the registration form; an email already registered gives [AccountExists]. */
    fun register(request: RegistrationRequest): Any {
        val response = send(request)
        return when {
            response.success -> RegistrationSuccess
            response.alreadyRegistered -> AccountExists
            else -> RegistrationError(response.errorMessage)
        }
    }

    /** A new account for a user who signs up with email and password only. */
    fun registerEmailUser(request: RegistrationRequest): Any {
        val response = send(request)
        return if (response.success) EmailRegistrationSuccess else EmailRegistrationError(response.errorMessage)
    }

    private fun send(request: RegistrationRequest): RegisterRestResponse {
        val params = mapOf(
            "email" to request.email.orEmpty(),
            "password" to request.password,
            "first_name" to request.firstName.orEmpty(),
            "last_name" to request.lastName.orEmpty(),
        )
        return client.execute(api.register(params))
    }
}
