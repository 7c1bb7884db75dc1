/*
 * Serializable file-path caption pair whose caption can be edited in place.
 */
package com.ralletix.model.business

import java.io.Serializable

/**
 * This is not a data class, so equality is by identity.
 */
class CaptionDraft(val filePath: String, var caption: String?) : Serializable
