/*
 * A Gson model of a profile response holding a user and settings, which exposes the user with an
 * age-visibility flag taken from the settings.
 */
package unnamed

import com.google.gson.annotations.Expose as Exposed
import com.google.gson.annotations.SerializedName as JsonKey

data class ProfileRestResponse(
    @Exposed
    @JsonKey("data")
    val profileData: ProfileData?
) {
    data class ProfileData(
        @Exposed
        @JsonKey("user")
        val profile: Profile?,
        @Exposed
        @JsonKey("settings")
        val settings: Settings?
    ) {
        data class Settings(
            @Exposed
            @JsonKey("hide_age")
            val hideAge: Boolean?
        )
    }

    fun getProfile(): Profile? {
        // If hideAge is true, showAge is false. If hideAge is false, or the settings or flag are
        // missing, showAge is true. Returns null when data or user is absent.
        return profileData?.profile?.copyWithShowAge(profileData?.settings?.hideAge?.not() ?: true)
    }
}
