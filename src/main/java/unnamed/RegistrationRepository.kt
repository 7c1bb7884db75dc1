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

/** The registration view model's dependencies register through their account DAO's API and client. */
private fun Resources2.registrationRepository(): RegistrationRepository {
    val accountDao = dependencies.filterIsInstance<AccountDao>().first()
    return RegistrationRepository(accountDao.primary as FlatshareApi, accountDao.secondary as HttpClient)
}

fun Resources2.register(request: RegistrationRequest): Any = registrationRepository().register(request)

fun Resources2.registerEmailUser(request: RegistrationRequest): Any = registrationRepository().registerEmailUser(request)
