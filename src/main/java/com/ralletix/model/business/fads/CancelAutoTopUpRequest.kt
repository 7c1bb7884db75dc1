/*
 * Gson request body that, built with no arguments, nests an auto_top_up object whose state is the
 * inactive constant from AutoTopUp.
 */
package com.ralletix.model.business.fads

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CancelAutoTopUpRequest(
    @SerializedName("auto_top_up") @field:Expose
    private val autoTopUp: AutoTopUpRequest = AutoTopUpRequest()
) {
    data class AutoTopUpRequest(
        @SerializedName("state") @field:Expose
        private val state: String = AutoTopUp.INACTIVE
    )
}
