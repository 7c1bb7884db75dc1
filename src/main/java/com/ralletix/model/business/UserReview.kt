package com.ralletix.model.business

import com.ralletix.model.business.date.ZonedDate
import com.google.gson.annotations.Expose as JsonField
import com.google.gson.annotations.SerializedName as JsonKey

data class UserReview(
    @JsonField
    @JsonKey("name")
    val name: String,
    @JsonField
    @JsonKey("url")
    val url: String?,
    @JsonField
    @JsonKey("initials")
    val initials: String,
    @JsonField
    @JsonKey("review")
    val review: String,
    @JsonField
    @JsonKey("date")
    val date: ZonedDate,
    @JsonField
    @JsonKey("locale")
    val locale: List<String>,
    @JsonField
    @JsonKey("source")
    private val source: String
) {

    /**
     * Exact, case-sensitive match on the raw source string; any other value makes both flags
     * false.
     */
    val googlePlay: Boolean
        get() = source == GOOGLE_PLAY

    val iOSAppStore: Boolean
        get() = source == IOS_APP_STORE

}

/**
 * These must match the server's source values character for character, including spaces and
 * capitals.
 */
private const val GOOGLE_PLAY = "Google Play"
private const val IOS_APP_STORE = "iOS App Store"
