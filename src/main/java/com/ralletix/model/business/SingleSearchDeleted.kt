/*
 * Singleton result signalling that a saved search was deleted.
 */
package com.ralletix.model.business

object SingleSearchDeleted : SingleSearchResponse()
