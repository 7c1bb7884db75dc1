/*
 * Serializable card reference that keeps only the last four digits, read from "last_4_digits".
 */
package com.ralletix.model.business.fads

import java.io.Serializable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Card(
    @SerializedName("last_4_digits") @field:Expose
    val lastFourDigits: String
) : Serializable
