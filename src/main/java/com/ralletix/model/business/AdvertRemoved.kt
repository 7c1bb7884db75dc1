/*
 * A saved-adverts list response holding the advert rows and the RecyclerView DiffUtil result for
 * the change.
 */
package com.ralletix.model.business

import androidx.recyclerview.widget.DiffUtil.DiffResult as AdvertsDiff

class AdvertRemoved(override val adverts: List<AdvertItem>,
                    override val advertsDiff: AdvertsDiff): SavedAdvertsListResponse(), AdvertsWithDiff
