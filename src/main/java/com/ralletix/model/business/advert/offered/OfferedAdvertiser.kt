/*
 * Describes an offered advert's advertiser, adding a company name and type to the shared
 * Advertiser fields.
 */
package com.ralletix.model.business.advert.offered

import com.ralletix.model.business.advert.Advertiser

import java.io.Serializable

import android.text.TextUtils.equals as sameText

data class OfferedAdvertiser(
    override val id: String,
    override val avatarUrl: String,
    override val fullName: String,
    val companyName: String,
    val advertiserType: String
) : Advertiser, Serializable {
    /**
     * The match is exact and case-sensitive.
     */
    fun agent(): Boolean = sameText("agent", advertiserType)
}
