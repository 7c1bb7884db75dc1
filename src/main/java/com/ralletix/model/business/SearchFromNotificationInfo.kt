/*
 * Serializable holder of optional saved and matching-ads search ids plus an offered flag.
 */
package com.ralletix.model.business

import java.io.Serializable

data class SearchFromNotificationInfo(
    val savedSearchId: String?,
    val matchingAdsSearchId: String?,
    val offered: Boolean
) : Serializable {

    companion object {
        const val TAG = "SearchFromNotificationInfoTag"
        /**
         * A fixed UID stops Java deserialization from failing on a recomputed UID.
         */
        private const val serialVersionUID = 1L
    }
}
