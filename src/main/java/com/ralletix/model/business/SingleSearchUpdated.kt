/*
 * Singleton result signalling that a saved search was updated.
 */
package com.ralletix.model.business

object SingleSearchUpdated : SingleSearchResponse()
