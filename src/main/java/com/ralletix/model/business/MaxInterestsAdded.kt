/*
 * A stateless singleton subtype of InterestsResponse, matched by identity or an is-check.
 */
package com.ralletix.model.business

object MaxInterestsAdded : InterestsResponse()
