/*
 * A serializable sort choice whose mutable selected flag can be toggled in place.
 */
package com.ralletix.model.business

import com.ralletix.model.business.filters.SortedBy
import java.io.Serializable

data class SortOption(
    val sortedBy: SortedBy,
    val text: String,
    var selected: Boolean
) : Serializable
