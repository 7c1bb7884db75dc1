package com.ralletix.model.business

/**
 * A response that carries a list of items and whether the call succeeded.
 */
interface ListResponse<T> {
    val rawItems: List<T>

    val success: Boolean
}
