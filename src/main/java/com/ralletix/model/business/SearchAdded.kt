/*
 * Stateless singleton SearchResponse signalling that a search was added.
 */
package com.ralletix.model.business

object SearchAdded : SearchResponse()
