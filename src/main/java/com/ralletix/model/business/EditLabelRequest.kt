/*
 * Serializable wrapper that holds exactly one Label value.
 */
package com.ralletix.model.business

import java.io.Serializable

data class EditLabelRequest(
    val label: Label
) : Serializable
