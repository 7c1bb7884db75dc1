/*
 * A search list entry identified by an id, with loading false unless set.
 */
package com.ralletix.model.business

data class LocationItem(private val id: String, val loading: Boolean = false) : SearchListItem(id)
