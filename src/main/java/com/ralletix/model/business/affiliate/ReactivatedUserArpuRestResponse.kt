package com.ralletix.model.business.affiliate

import com.google.gson.annotations.Expose as kz3
import com.google.gson.annotations.SerializedName

data class ReactivatedUserArpuRestResponse(
    @field:kz3
    @field:SerializedName("data")
    private val data: ReactivatedUserData?,
) {
    /**
     * Returns an empty string when data, arpu or amount is null, never null.
     */
    fun getArpuAmount(): String =
        data?.arpu?.amount ?: ""
}
