/*
 * Gson model that exposes only the amount nested at data.arpu.amount.
 */
package com.ralletix.model.business.affiliate

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ReactivatedUserArpuRestResponse(
    @field:Expose
    @field:SerializedName("data")
    private val data: ReactivatedUserData?,
) {
    /**
     * Returns an empty string when data, arpu or amount is null.
     */
    fun getArpuAmount(): String =
        data?.arpu?.amount ?: ""
}
