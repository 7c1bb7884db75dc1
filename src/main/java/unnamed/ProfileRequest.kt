/*
 * Suspend callback that asks the holder's account DAO for its profile, passing 200 and the
 * profile's idOrEmpty value, and returns the executed response.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import com.ralletix.model.business.profile.Profile

class ProfileRequest(private val holder: RatingHolder) : suspend (CoroutineScope) -> Response<Profile> {

    override suspend operator fun invoke(scope: CoroutineScope): Response<Profile> {
        val profile = holder.profile

        return holder.accountDao.fetchProfile(
            200,
            profile.idOrEmpty()
        ).execute()
    }

}
