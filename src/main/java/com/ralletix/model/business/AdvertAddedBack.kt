/*
 * Saved-adverts response holding the new list, its DiffUtil result and an Int position.
 */
package com.ralletix.model.business

import androidx.recyclerview.widget.DiffUtil.DiffResult as AdvertsDiff

class AdvertAddedBack(
		override val adverts: List<AdvertItem>,
		override val advertsDiff: AdvertsDiff,
		val position: Int
) : SavedAdvertsListResponse(), AdvertsWithDiff
