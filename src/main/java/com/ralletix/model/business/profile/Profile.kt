/*
 * Maps a user profile from JSON, keeping raw server strings in private fields and exposing them
 * through computed getters. The getters do their work on every access, with no caching: gender is
 * lowercased, occupation strings map to Occupation values, date strings are parsed and a failed
 * parse becomes null, and stay values are read through term preferences.
 */
package com.ralletix.model.business.profile

import com.ralletix.model.business.Occupation
import com.ralletix.model.business.Picture
import com.ralletix.model.business.date.LocalZoneDate
import unnamed.TermPreferences
import unnamed.VerificationBadges
import com.ralletix.model.business.date.ZonedDate
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName as JsonName

data class Profile(
    @Expose
    @JsonName("id")
    val id: String?,

    @Expose
    @JsonName("uuid")
    val uuid: String?,

    @Expose
    @JsonName("first_name")
    val firstName: String?,

    @Expose
    @JsonName("last_name")
    val lastName: String?,

    @Expose
    @JsonName("age")
    val age: String?,

    @Expose
    @JsonName("gender")
    private val genderField: String?,

    @Expose
    @JsonName("member_since")
    val memberSince: ZonedDate?,

    @Expose
    @JsonName("last_active")
    val lastOnline: ZonedDate?,

    @Expose
    @JsonName("verified")
    val verified: Boolean?,

    @Expose
    @JsonName("user_type")
    val userType: UserType?,

    @Expose
    @JsonName("profile_photo")
    private val profilePhoto: ProfilePhoto?,

    @Expose
    @JsonName("company")
    val company: Company?,

    @Expose
    @JsonName("advertiser_role")
    val offeredAdvertiserType: String? = null,

    @Expose
    @JsonName("occupation")
    private val occupationField: String? = null,

    @Expose
    @JsonName("verified_by")
    private val verificationChecks: List<String>? = null,

    @Expose
    @JsonName("term_preferences")
    val termPreferences: TermPreferences? = null,

    val showAge: Boolean = false,

    @Expose
    @JsonName("about")
    val about: String? = null,

    @Expose
    @JsonName("photo_url")
    val photoUrl: String? = null,

    @Expose
    @JsonName("account_type")
    val accountType: String? = null,

    @Expose
    @JsonName("move_in_date")
    private val moveInDateField: String? = null,

    @Expose
    @JsonName("date_of_birth")
    private val dateOfBirthField: String? = null,

    @Expose
    @JsonName("situation")
    val situation: String? = null,

    @Expose
    @JsonName("email")
    val email: String? = null
) {
    // Lowercased so that "Female" or "FEMALE" from the server still matches the constants below;
    // null when gender is absent.
    val gender get() = genderField?.lowercase()
    // Returns false, not null, when gender is missing, so female and male can both be false.
    val female get() = gender == FEMALE
    val male get() = gender == MALE
    // Builds a Picture with only largeUrl set, from ProfilePhoto.url, which replaces "unmodified"
    // with "large"; null when the photo or its URL is missing.
    val photo get() = profilePhoto?.url?.let { Picture(largeUrl = it) }

    /** The photos the profile shows: its profile photo, when it has one. */
    val photos: List<ProfilePhoto> get() = listOfNotNull(profilePhoto)
    // Never null: a missing id becomes an empty string.
    val userId: String get() = id.orEmpty()
    // A missing verified flag counts as unverified.
    val verifiedUser: Boolean get() = verified ?: false

    /** An unknown or missing occupation is null. */
    val occupation: Occupation?
        get() = when (occupationField) {
            "student" -> Occupation.Student
            "professional" -> Occupation.Professional
            "other" -> Occupation.Other
            else -> null
        }

    // Passes the raw, possibly null list of checks to VerificationBadges.from, which decides the
    // result.
    val verificationBadges: VerificationBadges? get() = VerificationBadges.from(verificationChecks)

    // This getter and the two below read through termPreferences and are null whenever it is
    // absent.
    val minStay: Int? get() = termPreferences?.minStay

    val maxStay: Int? get() = termPreferences?.maxStay

    val preferredTerm: LocalZoneDate? get() = termPreferences?.preferredTerm

    /** An unreadable or missing date is null. */
    val moveInDate: java.time.ZonedDateTime?
        get() = moveInDateField?.let { runCatching { java.time.ZonedDateTime.parse(it) }.getOrNull() }

    // Parsed with the ISO local-date format; a missing or unparseable value gives null instead of
    // throwing.
    val dateOfBirth: java.time.LocalDate?
        get() = dateOfBirthField?.let { runCatching { java.time.LocalDate.parse(it) }.getOrNull() }
}

/**
 * Compared against the lowercased gender, so these must stay lowercase.
 */
private const val FEMALE = "female"
private const val MALE = "male"
