package unnamed

import com.ralletix.model.business.User

/** The user may place an advert (their allowance covers one). */
fun User.canAdvertise(): Boolean = canPostAd()

/** Posting is restricted for a user whose allowance does not cover an advert. */
fun User.hasRestrictions(): Boolean = !canPostAd()

/** The name a handler's permission check reads for [permission]. */
fun BaseViewModel2.Companion.permissionFor(permission: AdvertPermission): String = permission.name.lowercase()

/** No permission is granted to the handler beyond what the session allows: answers false. */
fun BaseViewModel2.hasPermission(permission: String): Boolean = false
