/*
 * A MyAdvertsListResponse case for a later page. It is a separate type, so a when can tell it
 * apart from the first page.
 */
package com.ralletix.model.business

class MyAdvertsListNextPage(
    val response: MyAdvertsResponse
) : MyAdvertsListResponse()
