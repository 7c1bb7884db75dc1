/*
 * List row pairing an interest with an owned flag and a selected flag that can change.
 */
package com.ralletix.model.business

import com.ralletix.model.business.interests.Interest
import com.ralletix.model.business.UniqueIdentifiable

data class InterestItem(
    val interest: Interest,
    val owned: Boolean,
    var selected: Boolean
) : InterestListItem(interest.id), UniqueIdentifiable {

    /**
     * Returns the same interest id that is passed up as the row id.
     */
    override val uniqueId: String get() = interest.id
}
