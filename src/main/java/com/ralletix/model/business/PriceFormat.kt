/*
 * Closed set of three price formats, each a singleton carrying its lowercase string value.
 */
package com.ralletix.model.business

sealed class PriceFormat(
    val format: String,
) {
    object Weekly : PriceFormat("weekly")
    object Monthly : PriceFormat("monthly")
    object Default : PriceFormat("default")
}
