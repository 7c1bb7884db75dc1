/*
 * Serializable request pairing a source file path with the pending photos to reorder.
 */
package com.ralletix.model.business

import java.io.Serializable

data class ReorderRequest(
        val fromFilePath: String,
        val photos: List<PendingPhoto>
) : Serializable
