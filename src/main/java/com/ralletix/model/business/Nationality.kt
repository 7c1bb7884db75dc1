/*
 * Holds a nationality string and an integer, serializable as one value.
 */
package com.ralletix.model.business

import java.io.Serializable

data class Nationality(
    val nationality: String,
    val stringResource: Int
) : Serializable
