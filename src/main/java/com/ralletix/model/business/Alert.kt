/*
 * Holds one alert channel's on flag, optional frequency choices and allowMultiple flag.
 */
package com.ralletix.model.business

import java.io.Serializable

data class Alert(
    val on: Boolean,
    val frequency: List<AlertFrequency>? = null,
    val allowMultiple: Boolean = false
) : Serializable
