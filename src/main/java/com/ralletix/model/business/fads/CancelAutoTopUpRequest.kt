package com.ralletix.model.business.fads

import com.google.gson.annotations.Expose as bw6
import com.google.gson.annotations.SerializedName

/**
 * The default serializes as an auto_top_up object whose state is "inactive", which cancels auto
 * top-up.
 */
data class CancelAutoTopUpRequest(
    @SerializedName("auto_top_up") @field:bw6
    private val autoTopUp: AutoTopUpRequest = AutoTopUpRequest()
) {
    data class AutoTopUpRequest(
        @SerializedName("state") @field:bw6
        private val state: String = AutoTopUp.INACTIVE
    )
}
