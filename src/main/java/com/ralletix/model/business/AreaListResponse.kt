/*
 * Sealed result of an area list request: either a successful load carrying items, or NoOp.
 */
package com.ralletix.model.business

import unnamed.AreaListItem

sealed class AreaListResponse {

    sealed class Load : AreaListResponse() {

        class Success(val items: List<AreaListItem>) : Load()
    }

    object NoOp : AreaListResponse(), com.ralletix.model.business.NoOp
}
