package com.ralletix.model.business

import com.ralletix.model.business.advert.AbstractAd

/**
 * Advert hidden successfully from user
 *
 * @property showUndoOption True if an option to undo hiding the advert is presented
 * @property position Advert position
 * @property advert Hidden advert
 * @property matchesCount Total number of adverts in current results
 */
data class AdvertHidden(
    val showUndoOption: Boolean,
    val position: Int,
    val advert: AbstractAd,
    private val matchesCount: Int
) : SearchResultsResponse(matchesCount)
