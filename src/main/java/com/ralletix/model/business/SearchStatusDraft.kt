/*
 * Mutable, serializable holder for three boolean search-status flags: offering, searching,
 * buddyUp.
 */
package com.ralletix.model.business

import java.io.Serializable

class SearchStatusDraft(
    var offering: Boolean,
    var searching: Boolean,
    var buddyUp: Boolean
): Serializable
