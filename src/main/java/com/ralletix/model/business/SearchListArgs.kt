/*
 * Serializable search list arguments: an offered flag plus two optional search ids.
 */
package com.ralletix.model.business

import java.io.Serializable

data class SearchListArgs(
    val offered: Boolean,
    val savedSearchId: String?,
    val matchingAdsSearchId: String?
) : Serializable
