/*
 * Maps each top-up error case to its fixed numeric code.
 */
package com.ralletix.model.business.fads

enum class FadsTopUpError(val code: Int) {
    NotLoggedIn(600),
    UpgradeRequired(1400),
    InsufficientFundsAvailable(3001),
    ThreeDSecureRequired(3005)
}
