/*
 * Sealed set of reorder results: loaded items, a move from one file path to another, or no-op.
 */
package com.ralletix.model.business

import unnamed.ItemTag as ReorderItem

sealed class ReorderResponse {
    data class Loaded(val items: List<ReorderItem>): ReorderResponse()
    data class Reorder(val fromFilePath: String, val toFilePath: String): ReorderResponse()
    object NoOp : ReorderResponse(), com.ralletix.model.business.NoOp
}
