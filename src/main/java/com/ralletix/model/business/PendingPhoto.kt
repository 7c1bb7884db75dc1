package com.ralletix.model.business

import java.io.Serializable

/**
 * sortOrder has no default and must be supplied; caption may stay null.
 */
class PendingPhoto(var filePath: String, var caption: String? = null, var sortOrder: Int) : Serializable
