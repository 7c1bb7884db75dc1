package unnamed

import com.ralletix.model.business.User
import com.ralletix.model.business.profile.Profile

fun User.getProfile(): Profile = profile()

/** True when the user has posted at least one advert. */
fun User.hasAdverts(): Boolean = hasAds()
