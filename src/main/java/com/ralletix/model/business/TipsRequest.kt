/*
 * Serializable value with one offered flag, plus data-class equality and copy.
 */
package com.ralletix.model.business

import java.io.Serializable

data class TipsRequest(val offered: Boolean): Serializable
