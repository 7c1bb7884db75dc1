package com.ralletix.model.business.profile

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName as JsonName

data class ProfilePhoto(
    @Expose
    @JsonName("url")
    private val urlField: String?
) {
    /**
     * Rewrites "unmodified" in the url to "large", so the photo points at the large variant.
     */
    val url: String? get() = urlField?.replace("unmodified", "large")

    /** The photo's fingerprint once worked out (0 until then); not part of the server's data. */
    @Transient
    var fingerprint: Long = 0
}
