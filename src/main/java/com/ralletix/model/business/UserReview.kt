/*
 * Holds one app review read from JSON: reviewer name, optional link, initials, text, date and
 * locales, plus a private source string.
 */
package com.ralletix.model.business

import com.ralletix.model.business.date.ZonedDate
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName as JsonKey

data class UserReview(
    @Expose
    @JsonKey("name")
    val name: String,
    @Expose
    @JsonKey("url")
    val url: String?,
    @Expose
    @JsonKey("initials")
    val initials: String,
    @Expose
    @JsonKey("review")
    val review: String,
    @Expose
    @JsonKey("date")
    val date: ZonedDate,
    @Expose
    @JsonKey("locale")
    val locale: List<String>,
    @Expose
    @JsonKey("source")
    private val source: String
) {

    /**
     * Both flags compare the source exactly, case included, so any other source leaves both false.
     */
    val googlePlay: Boolean
        get() = source == GOOGLE_PLAY

    val iOSAppStore: Boolean
        get() = source == IOS_APP_STORE

}

private const val GOOGLE_PLAY = "Google Play"
private const val IOS_APP_STORE = "iOS App Store"
