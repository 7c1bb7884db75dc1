/*
 * Sealed base for interest list rows, each keyed by a string id.
 */
package com.ralletix.model.business

sealed class InterestListItem(val id: String)
