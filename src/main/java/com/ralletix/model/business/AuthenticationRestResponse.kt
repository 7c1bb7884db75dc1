/*
 * Gson-mapped reply to an authentication request. It carries the response and error ids, an
 * optional session, the email preference entries and verification details. It implements ISession
 * and derives convenience values from these fields.
 */
package com.ralletix.model.business

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AuthenticationRestResponse(
    @field:Expose @field:SerializedName("response_id") override val responseId: String?,
    @field:Expose @field:SerializedName("error_id") override val errorId: String?,
    @field:Expose @field:SerializedName("session") override val session: Session?,
    @field:Expose @field:SerializedName("email_preferences") private val alertsField: List<AlertRest>?
) : ISession {
    /**
     * This never returns null: a missing "email_preferences" field reads as an empty list, which
     * AlertsApiAdapter.parse turns into an Alerts with all groups null.
     */
    val alerts: List<AlertRest> get() = alertsField ?: emptyList()
    val incorrectPassword get() = RalletixStatusCode.incorrectPassword(responseId)
    /**
     * Success depends only on a session being present, not on responseId or errorId.
     */
    val success get() = session != null

    /**
     * These two fields are declared in the class body with null defaults, so they stay null when
     * the JSON lacks them.
     */
    @field:Expose @field:SerializedName("verification_expiry_date_iso") private val verificationExpiryDate: String? = null
    @field:Expose @field:SerializedName("verified_by") private val verificationChecks: List<String>? = null

    fun date(): String? = verificationExpiryDate

    fun verification(): List<String>? = verificationChecks

    /** A reply for a session the server no longer knows: it fails without a message of its own. */
    fun isSilentFailure(): Boolean = RalletixStatusCode.isLoggedOut(responseId)
}
