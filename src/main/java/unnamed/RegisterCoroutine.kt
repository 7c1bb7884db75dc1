/*
 * Sends a profile edit on the IO dispatcher and returns the executor's AuthenticationRestResponse.
 * The session's first and last names are sent, with the given password as the confirmation.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.ralletix.model.business.AuthenticationRestResponse
import com.ralletix.model.business.Session

suspend fun ScreenViewModel2.register(session: Session, password: String): AuthenticationRestResponse =
    withContext(Dispatchers.IO) {
        val repository = authenticationResource
        val profile = session.toProfile()
        val profileForLastName = session.toProfile()
        val params = mapOf(
            "password_confirm" to password,
            "first_name" to profile.firstName,
            "last_name" to profileForLastName.lastName,
            "edit" to "name"
        )
        // The raw map goes through the repository's paramsBuilder before it reaches editProfile.
        val builtParams = repository.paramsBuilder.build(params)
        val call = repository.authApi.editProfile(builtParams)
        repository.callExecutor.execute(call)
    }
