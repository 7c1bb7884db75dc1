/*
 * Stateless sealed base type for post code search results.
 */
package com.ralletix.model.business

sealed class SearchPostCodeResponse
