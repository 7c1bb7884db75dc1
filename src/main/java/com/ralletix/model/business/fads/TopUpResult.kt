/*
 * Models three top-up outcomes; ThreeDSecureRequired carries a secret key for the extra 3-D Secure
 * card check.
 */
package com.ralletix.model.business.fads

sealed class TopUpResult {
    data class Success(
        val newCampaign: Campaign,
        val transaction: CampaignTransaction,
    ) : TopUpResult()
    data class ThreeDSecureRequired(val secretKey: String) : TopUpResult()
    data class Error(val message: String) : TopUpResult()
}
