/*
 * Serializable pair of label and rent text, compared by value as a data class.
 */
package com.ralletix.model.business

import java.io.Serializable

data class RentSplitItem(

    val label: String,

    val rent: String

) : Serializable
