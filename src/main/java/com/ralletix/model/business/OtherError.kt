package com.ralletix.model.business

import com.ralletix.spareroomuk.R

/**
 * Adds no fields; only distinguishes other errors from sibling ErrorInfo types.
 */
class OtherError(
    title: String,
    message: String,
    code: Int,
) : ErrorInfo(title, message, code) {
    // The flag marks an error from Google Play services, shown with its icon.
    constructor(title: String, message: String, googlePlay: Boolean) :
        this(title, message, if (googlePlay) R.drawable.ic_google_play else R.drawable.icon_error)
}
