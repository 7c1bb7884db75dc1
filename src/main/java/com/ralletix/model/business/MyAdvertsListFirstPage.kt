/*
 * A MyAdvertsListResponse case carrying the MyAdvertsResponse for the first page.
 */
package com.ralletix.model.business

class MyAdvertsListFirstPage(
    val response: MyAdvertsResponse
) : MyAdvertsListResponse()
