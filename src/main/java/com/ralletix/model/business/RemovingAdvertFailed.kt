package com.ralletix.model.business

import androidx.recyclerview.widget.DiffUtil.DiffResult as AdvertsDiff

/**
 * Carries the list and diff so the advert that failed to be removed can be restored at position.
 */
class RemovingAdvertFailed(

    override val adverts: List<AdvertItem>,

    override val advertsDiff: AdvertsDiff,

    /**
     * Position of the Advert that wasn't removed
     * */
    val position: Int

) : SavedAdvertsListResponse(), AdvertsWithDiff
