/*
 * Holds plain flags, a language and an optional minimum and maximum age for an offered advert,
 * with no derived values. It is Serializable.
 */
package com.ralletix.model.business.advert.offered

import java.io.Serializable

class SuitableFor(
    val smokers: Boolean,
    val petOwners: Boolean,
    val referencesRequired: Boolean,
    val couples: Boolean,
    val vegetarians: Boolean,
    val shortTermLets: Boolean,
    val language: String,
    val minAge: Int?,
    val maxAge: Int?,
    val students: Boolean,
    val professionals: Boolean,
    val males: Boolean,
    val females: Boolean
) : Serializable
