/*
 * Pairs an option identifier with its display name and a changeable selection flag.
 */
package com.ralletix.model.business

import java.io.Serializable

data class OptionItem(val id: OptionId, val name: String, var selected: Boolean) : Serializable
