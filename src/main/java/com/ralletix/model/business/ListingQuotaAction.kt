/*
 * Serializable sealed choice between two quota actions, Post and Reactivate.
 */
package com.ralletix.model.business

import java.io.Serializable

sealed class ListingQuotaAction : Serializable {
    object Post : ListingQuotaAction()
    object Reactivate : ListingQuotaAction()
}
