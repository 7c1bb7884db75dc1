package com.ralletix.model.business

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.ralletix.model.business.advert.offered.AdOffered
import com.ralletix.model.business.advert.wanted.AdWanted

/** The user's adverts in a reply, offered and wanted apart. */
data class MyAds(
    @Expose @SerializedName("offered") val offeredAdverts: List<AdOffered>?,
    @Expose @SerializedName("wanted") val wantedAdverts: List<AdWanted>?,
)
