/*
 * Describes the people already living in an advertised home and derives yes/no flags from the raw
 * counts, ages and traits. All flags are computed once, at construction.
 */
package com.ralletix.model.business.advert.offered

import java.io.Serializable

class CurrentHousehold(
    val peopleCount: Int,
    val femalesCount: Int,
    val malesCount: Int,
    val minAge: Int?,
    val maxAge: Int?,
    employed: Boolean,
    val students: Boolean,
    val professionals: Boolean,
    gay: Boolean,
    bisexual: Boolean,
    lesbian: Boolean,
    val straight: Boolean,
    val language: String,
    val nationality: String,
    val hasSmokers: Boolean,
    val hasPets: Boolean
) : Serializable {

    private val hasMaxAge = maxAge != null
    /**
     * Needs at least one female and no males: counts of 2 and 0 give true, while 2 and 1 give
     * false.
     */
    val hasOnlyFemales = when {
        femalesCount > 0 && malesCount <= 0 -> true
        else                                -> false
    }
    val hasOnlyMales = when {
        malesCount > 0 && femalesCount <= 0 -> true
        else                                -> false
    }
    val hasPeople = peopleCount > 0
    val hasMinAge = minAge != null
    val hasAge = hasMinAge || hasMaxAge
    /**
     * False if either bound is missing, and bounds of 25 and 25 count as one age.
     */
    val hasPeopleWithDifferentAges = hasMinAge && hasMaxAge && minAge != maxAge
    val hasProfession = students || professionals || employed
    /**
     * && binds tighter than ||, so bisexual counts only when peopleCount is 1.
     */
    val lgbtq = gay || lesbian || bisexual && peopleCount == 1
    val hasSexualOrientation = straight || gay || lesbian || bisexual

}
