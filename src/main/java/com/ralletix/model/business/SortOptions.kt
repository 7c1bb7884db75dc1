/*
 * Serializable wrapper holding the list of sort choices as one value.
 */
package com.ralletix.model.business

import java.io.Serializable

data class SortOptions(val options: List<SortOption>) : Serializable
