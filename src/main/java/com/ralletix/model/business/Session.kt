package com.ralletix.model.business

/**
 * Caps here are compared against counts and service levels; raising them changes what users may
 * do.
 */
private const val PHOTO_UPLOAD_LIMIT = 5
private const val SAVE_WANTED_SEARCH_MIN_SERVICE_LEVEL = 5

private const val IS_SEARCHING = "lookingforashare"
private const val IS_OFFERING = "haveashare"

private const val FEMALE = "F"
private const val NO = "N"

/**
 * Session type strings must match the server values exactly.
 */
private const val FACEBOOK_SESSION_TYPE = "facebook"
private const val NORMAL_SESSION_TYPE = "normal"

private const val GONE = "gone"
private const val NEARLY_GONE = "nearly gone"
