/*
 * Sealed base, so a when over suggestion results can cover every subtype without an else branch.
 */
package com.ralletix.model.business

sealed class SuggestionsResponse
