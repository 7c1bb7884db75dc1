/*
 * Serializable value that holds a video URI as a plain string.
 */
package com.ralletix.model.business

import java.io.Serializable

data class VideoViewerRequest(val videoUri: String): Serializable
