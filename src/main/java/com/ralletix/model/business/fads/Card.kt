package com.ralletix.model.business.fads

import java.io.Serializable

import com.google.gson.annotations.Expose as bw6
import com.google.gson.annotations.SerializedName

data class Card(
    @SerializedName("last_4_digits") @field:bw6
    val lastFourDigits: String
) : Serializable
