/*
 * Immutable, serializable pair of a file path and an optional caption.
 */
package com.ralletix.model.business

import java.io.Serializable

data class CaptionRequest(val filePath: String, val caption: String?) : Serializable
