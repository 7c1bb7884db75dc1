/*
 * Describes a badge by its text plus an optional icon, colors and corner shape, each null by
 * default.
 */
package com.ralletix.model.business

import java.io.Serializable
import unnamed.CornerShape

data class BadgeItem(
    val text: String,
    val leftIcon: Int? = null,
    val textColor: Int? = null,
    val background: Int? = null,
    val cornerRadius: CornerShape? = null
) : Serializable
