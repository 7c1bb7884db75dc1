/*
 * A MyAdvertsListResponse case that wraps a MyAdvertsResponse for the update path.
 */
package com.ralletix.model.business

class MyAdvertUpdated(
    val response: MyAdvertsResponse
) : MyAdvertsListResponse()
