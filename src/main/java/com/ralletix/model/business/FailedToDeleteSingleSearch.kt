/*
 * A SingleSearchResponse data class whose equality compares the wrapped deletion Throwable.
 */
package com.ralletix.model.business

data class FailedToDeleteSingleSearch(val throwable: Throwable) : SingleSearchResponse()
