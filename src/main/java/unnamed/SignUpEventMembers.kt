/*
 * Extension members read untyped slots of PriceCalculator, AdvertRepository and ActionHitBuilder,
 * and give null when a slot is empty or holds another type.
 */
package unnamed

import com.ralletix.model.business.profile.UserType

// The sign-in/sign-up event slots the analytics tracker reads: method, user type and durations.

fun PriceCalculator.signUpMethodName(): String? = primary?.toString()

/**
 * The as? cast gives null instead of throwing on a mismatched slot.
 */
val PriceCalculator.userType: UserType?
    get() = secondary as? UserType

val PriceCalculator.offlineDuration: Int?
    get() = quaternary as? Int

val PriceCalculator.totalDuration: Int?
    get() = instance as? Int

val UserType.offerer: Boolean?
    get() = isOffering

val UserType.seeker: Boolean?
    get() = isSearching

/**
 * The "method" entry of params wins, and the action is the fallback.
 */
fun ActionHitBuilder.signInMethodName(): String? = params["method"] ?: action

fun AdvertRepository.signInMethodName(): String? = primary?.toString()

fun AdvertRepository.signUpMethodName(): String? = primary?.toString()
