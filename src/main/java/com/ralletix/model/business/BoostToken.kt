package com.ralletix.model.business

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Boosts the user holds, as the session lists them: how many, and the date they can be used until. */
data class BoostToken(
    @SerializedName("amount") @Expose val amount: Int?,
    @SerializedName("expiry_date") @Expose val expiryDate: String?,
) : Serializable
