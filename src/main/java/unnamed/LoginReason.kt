package unnamed

import java.io.Serializable

/** Why the login screen is shown. */
sealed interface LoginReason : Serializable

/** To contact the advertiser of an offered advert. */
object OfferedLoginReason : LoginReason

/** To contact the advertiser of a wanted advert. */
object WantedLoginReason : LoginReason
