/*
 * Lists the kinds of advertiser, each paired with the lowercase name it is sent under.
 */
package unnamed

import kotlinx.parcelize.Parcelize

@Parcelize
enum class AdvertiserType2(val wireName: String) : ParcelableEnum {
    UNKNOWN("unknown"),
    INDIVIDUAL("individual"),
    COMPANY("company")
}
