/*
 * Holds a wanted advert's compatibility preferences as a serializable value; age bounds may be
 * null.
 */
package com.ralletix.model.business.advert.wanted

import java.io.Serializable

class CompatibleWith(
    val minAge: Int?,
    val maxAge: Int?,
    val profession: String,
    val gender: String,
    val smokers: Boolean,
    val pets: Boolean,
    val sexualOrientation: String
) : Serializable
