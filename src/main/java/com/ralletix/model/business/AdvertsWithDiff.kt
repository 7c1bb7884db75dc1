/*
 * Lets a response expose adverts together with the DiffUtil result for them.
 */
package com.ralletix.model.business

import androidx.recyclerview.widget.DiffUtil.DiffResult as ListDiff

interface AdvertsWithDiff {

    val adverts: List<AdvertItem>

    val advertsDiff: ListDiff
}
