/*
 * Holds one advert's interest eligibility as an immutable value.
 */
package unnamed

data class AdvertOption(
    val advertEligibleForInterest: AdvertEligibility,
)
