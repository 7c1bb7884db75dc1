/*
 * Language entry: id, English name, string resource; Serializable for Java serialization.
 */
package com.ralletix.model.business

import java.io.Serializable

data class Language(val id: String, val language: String, val stringResource: Int) : Serializable
