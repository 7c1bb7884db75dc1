package com.ralletix.model.business

/**
 * Adds no fields; only distinguishes other errors from sibling ErrorInfo types.
 */
class OtherError(
    title: String,
    message: String,
    code: Int,
) : ErrorInfo(title, message, code)
