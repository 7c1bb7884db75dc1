/*
 * Singleton interests response that carries no data and signals an update.
 */
package com.ralletix.model.business

object InterestsUpdated : InterestsResponse()
