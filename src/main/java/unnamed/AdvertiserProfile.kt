/*
 * Describes an advertiser's profile for Gson, where each field is nullable, marked @Expose and
 * mapped to a snake_case JSON key.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * advertiserType is filled from advertiser_role and term from term_preferences, so these Kotlin
 * names differ from their JSON keys.
 */
class AdvertiserProfile(
    @Expose @SerializedName("first_name") private val firstName: String?,
    @Expose @SerializedName("last_name") private val lastName: String?,
    @Expose @SerializedName("date_of_birth") private val dateOfBirth: String?,
    @Expose @SerializedName("hide_age") private val hideAge: Boolean?,
    @Expose @SerializedName("advertiser_role") private val advertiserType: String?,
    @Expose @SerializedName("gender") private val gender: String?,
    @Expose @SerializedName("occupation") private val occupation: String?,
    @Expose @SerializedName("term_preferences") private val term: TermPreferences?
)
