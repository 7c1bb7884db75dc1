/*
 * Serializable photo reorder state; toFilePath stays null until a destination is set.
 */
package com.ralletix.model.business

import java.io.Serializable

data class ReorderDraft(
        val fromFilePath: String,
        val photos: List<PendingPhoto>,
        var toFilePath: String? = null
) : Serializable
