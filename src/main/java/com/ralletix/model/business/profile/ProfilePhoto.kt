package com.ralletix.model.business.profile

import unnamed.JsonField
import unnamed.JsonName

data class ProfilePhoto(
    @JsonField
    @JsonName("url")
    private val urlField: String?
) {
    /**
     * Rewrites "unmodified" in the url to "large", so the photo points at the large variant.
     */
    val url: String? get() = urlField?.replace("unmodified", "large")
}
