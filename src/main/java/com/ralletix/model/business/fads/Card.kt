package com.ralletix.model.business.fads

import java.io.Serializable

import unnamed.bw6
import unnamed.dw6

data class Card(
    @dw6("last_4_digits") @field:bw6
    val lastFourDigits: String
) : Serializable
