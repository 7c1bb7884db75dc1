/*
 * Singleton result marked by NoOp, with matches left at zero.
 */
package com.ralletix.model.business

object SearchResultNoOp : SearchResultsResponse(), NoOp
