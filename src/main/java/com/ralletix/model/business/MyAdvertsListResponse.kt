/*
 * The sealed parent that MyAdvertsListFirstPage, MyAdvertsListNextPage and MyAdvertUpdated extend.
 */
package com.ralletix.model.business

sealed class MyAdvertsListResponse
