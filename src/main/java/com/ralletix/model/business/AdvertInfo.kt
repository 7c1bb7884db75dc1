/*
 * Holds a serializable snapshot of one advert's listing state, built from any AbstractAd through
 * fromAdvert. The derived flags read only the copied status and upgrade strings, so they need no
 * further lookups.
 */
package com.ralletix.model.business

import com.ralletix.model.business.advert.AbstractAd
import com.ralletix.model.business.advert.offered.AdOffered
import com.ralletix.model.business.date.ZonedDate
import java.io.Serializable

data class AdvertInfo(
    val id: String,
    val title: String,
    val status: String,
    val datePlaced: String,
    val upgradeApplied: String,
    val upgradeDaysLeft: String,
    val dateLastRenewed: String,
    val dateLastLive: ZonedDate?,
    val mainPicture: Picture?,
    val isConsumingListingQuota: Boolean
): Serializable {
    /**
     * Case-insensitive, so "LIVE" and "Live" both count.
     */
    val isBoostable: Boolean get() = status.equals("live", ignoreCase = true)
    /**
     * Unparseable days count as 0: blank upgradeApplied with "" or "abc" is available, with "3" it
     * is not.
     */
    val isUpgradeAvailable: Boolean get() = upgradeApplied.isBlank() && (upgradeDaysLeft.toIntOrNull() ?: 0) <= 0
    /**
     * Both conditions must hold, so a non-live advert is never upgradeable.
     */
    val isUpgradeable: Boolean get() = isBoostable && isUpgradeAvailable

    companion object {
        /**
         * A Picture is always built, even when both URLs are absent. The quota flag comes only
         * from AdOffered and is false for other subclasses.
         */
        @JvmStatic
        fun fromAdvert(advert: AbstractAd): AdvertInfo =
            AdvertInfo(
                advert.id,
                advert.title,
                advert.status,
                advert.datePlaced,
                advert.upgradeApplied,
                advert.upgradeDaysLeft,
                advert.dateLastRenewed,
                advert.dateLastLive,
                Picture(
                    largeUrl = advert.largePictureUrl,
                    videoUrl = advert.videoUrl
                ),
                if (advert is AdOffered) advert.consumeListingQuota else false
            )
    }
}
