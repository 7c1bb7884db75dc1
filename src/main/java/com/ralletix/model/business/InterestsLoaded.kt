/*
 * Interests response holding interest rows, with equality by reference.
 */
package com.ralletix.model.business

class InterestsLoaded(val interests: List<InterestListItem>) : InterestsResponse()
