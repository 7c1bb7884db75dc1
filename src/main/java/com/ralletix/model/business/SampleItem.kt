/*
 * Search list item that passes its private id up to the SearchListItem constructor.
 */
package com.ralletix.model.business

data class SampleItem(
    private val id: String,
    val title: String,
    val icon: Int,
    val subtitle: String
) : SearchListItem(id)
