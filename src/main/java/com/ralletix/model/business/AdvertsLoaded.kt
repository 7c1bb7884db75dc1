/*
 * Pairs loaded adverts with a DiffUtil result, delivered as a SavedAdvertsListResponse.
 */
package com.ralletix.model.business

import androidx.recyclerview.widget.DiffUtil.DiffResult as ListDiff

class AdvertsLoaded(
    override val adverts: List<AdvertItem>,
    override val advertsDiff: ListDiff
) : SavedAdvertsListResponse(),
    AdvertsWithDiff
