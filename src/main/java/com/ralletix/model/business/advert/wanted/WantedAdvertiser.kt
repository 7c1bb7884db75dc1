/*
 * Describes a seeker, turning raw string fields into typed values at construction. Smoking and
 * pets compare against fixed letters, and the gender counts parse to integers. Getters then expose
 * these values, some under other names.
 */
package com.ralletix.model.business.advert.wanted

import com.ralletix.model.business.advert.Advertiser

import java.io.Serializable

import kotlin.text.toIntOrNull as parseIntOrNull
import android.text.TextUtils.equals as textEquals

data class WantedAdvertiser(
    override val id: String,
    override val avatarUrl: String,
    override val fullName: String,
    val profession: String,
    val gender: String,
    val couple: Boolean,
    val numberOfSeekers: Int,
    val minAge: String,
    val maxAge: String,
    private val smoking: String,
    private val pets: String,
    val language: String,
    val nationality: String,
    val sexualOrientation: String,
    val university: String,
    private val females: String,
    private val males: String
) : Advertiser, Serializable {

    // "Y" marks a yes answer for the smoking and pets fields
    val smoker = textEquals("Y", smoking)
    val petOwner = textEquals("Y", pets)
    /**
     * A missing or non-numeric count becomes 0, so "abc" gives 0.
     */
    val malesCount = males.parseIntOrNull() ?: 0
    val femalesCount = females.parseIntOrNull() ?: 0
    /**
     * If both counts are 0, both this flag and onlyMales are false.
     */
    val onlyFemales = femalesCount > 0 && malesCount <= 0
    val onlyMales = malesCount > 0 && femalesCount <= 0

    /**
     * A seeker count of 0 or below counts as a household of 1.
     */
    val householdSize: Int get() = maxOf(numberOfSeekers, 1)
    val smokers: Boolean get() = smoker
    /**
     * Any value other than "Y" or "N" makes both smokers and nonSmokers false.
     */
    val nonSmokers: Boolean get() = textEquals("N", smoking)
    val petOwners: Boolean get() = petOwner
    val nationalityId: String get() = nationality
    val languageId: String get() = language
}
