/*
 * Serializable request with one InfoElement; Java serialization of it succeeds only if InfoElement
 * is Serializable too.
 */
package com.ralletix.model.business

import com.ralletix.ui.InfoElement

import java.io.Serializable

data class InfoBottomSheetRequest(val infoElement: InfoElement) : Serializable
