package com.ralletix.model.business.profile

import com.ralletix.model.business.Occupation
import com.ralletix.model.business.Picture
import com.ralletix.model.business.date.LocalZoneDate
import unnamed.TermPreferences
import unnamed.VerificationBadges
import com.ralletix.model.business.date.ZonedDate
import com.google.gson.annotations.Expose as JsonField
import com.google.gson.annotations.SerializedName as JsonName

/**
 * Every field is nullable because any of them may be missing from the payload; the getters below
 * supply defaults.
 */
data class Profile(
    @JsonField
    @JsonName("id")
    val id: String?,

    @JsonField
    @JsonName("uuid")
    val uuid: String?,

    @JsonField
    @JsonName("first_name")
    val firstName: String?,

    @JsonField
    @JsonName("last_name")
    val lastName: String?,

    @JsonField
    @JsonName("age")
    val age: String?,

    @JsonField
    @JsonName("gender")
    private val genderField: String?,

    @JsonField
    @JsonName("member_since")
    val memberSince: ZonedDate?,

    @JsonField
    @JsonName("last_active")
    val lastOnline: ZonedDate?,

    @JsonField
    @JsonName("verified")
    val verified: Boolean?,

    @JsonField
    @JsonName("user_type")
    val userType: UserType?,

    @JsonField
    @JsonName("profile_photo")
    private val profilePhoto: ProfilePhoto?,

    @JsonField
    @JsonName("company")
    val company: Company?,

    @JsonField
    @JsonName("advertiser_role")
    val offeredAdvertiserType: String? = null,

    @JsonField
    @JsonName("occupation")
    private val occupationField: String? = null,

    @JsonField
    @JsonName("verified_by")
    private val verificationChecks: List<String>? = null,

    @JsonField
    @JsonName("term_preferences")
    val termPreferences: TermPreferences? = null,

    val showAge: Boolean = false,

    @JsonField
    @JsonName("about")
    val about: String? = null,

    @JsonField
    @JsonName("photo_url")
    val photoUrl: String? = null,

    @JsonField
    @JsonName("account_type")
    val accountType: String? = null,

    @JsonField
    @JsonName("move_in_date")
    private val moveInDateField: String? = null,

    @JsonField
    @JsonName("date_of_birth")
    private val dateOfBirthField: String? = null,

    @JsonField
    @JsonName("situation")
    val situation: String? = null,

    @JsonField
    @JsonName("email")
    val email: String? = null
) {
    /**
     * Lowercased so "Female" or "FEMALE" still match the constants below; a null gender makes both
     * female and male false.
     */
    val gender get() = genderField?.lowercase()
    val female get() = gender == FEMALE
    val male get() = gender == MALE
    /**
     * A picture is built only when a photo url exists, otherwise null.
     */
    val photo get() = profilePhoto?.url?.let { Picture(largeUrl = it) }

    /** The photos the profile shows: its profile photo, when it has one. */
    val photos: List<ProfilePhoto> get() = listOfNotNull(profilePhoto)
    /**
     * A missing id becomes an empty string, so callers never see null.
     */
    val userId: String get() = id.orEmpty()
    /**
     * A missing flag counts as not verified.
     */
    val verifiedUser: Boolean get() = verified ?: false

    /** An unknown or missing occupation is null. */
    val occupation: Occupation?
        get() = when (occupationField) {
            "student" -> Occupation.Student
            "professional" -> Occupation.Professional
            "other" -> Occupation.Other
            else -> null
        }

    val verificationBadges: VerificationBadges? get() = VerificationBadges.from(verificationChecks)

    /** minStay, maxStay and preferredTerm are all null when termPreferences is null. */
    val minStay: Int? get() = termPreferences?.minStay

    val maxStay: Int? get() = termPreferences?.maxStay

    val preferredTerm: LocalZoneDate? get() = termPreferences?.preferredTerm

    /** An unreadable or missing date is null. */
    val moveInDate: java.time.ZonedDateTime?
        get() = moveInDateField?.let { runCatching { java.time.ZonedDateTime.parse(it) }.getOrNull() }

    val dateOfBirth: java.time.LocalDate?
        get() = dateOfBirthField?.let { runCatching { java.time.LocalDate.parse(it) }.getOrNull() }
}

private const val FEMALE = "female"
private const val MALE = "male"
