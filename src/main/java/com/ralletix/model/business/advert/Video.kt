/*
 * Video links parsed from JSON by Gson. Either field may be null, and AbstractAd then falls back
 * to the YouTube id.
 */
package com.ralletix.model.business.advert

import com.google.gson.annotations.Expose as JsonExposed
import com.google.gson.annotations.SerializedName as JsonName
import java.io.Serializable

data class Video(

    @field:JsonExposed
    @field:JsonName("thumbnail_large_url")
    val thumbnail: String?,

    @field:JsonExposed
    @field:JsonName("player_url")
    val url: String?
) : Serializable
