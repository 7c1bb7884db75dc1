/*
 * Holds three label and value slots for an info bar, each slot with its own visibility flag.
 */
package com.ralletix.model.business.advert

import java.io.Serializable

data class InfoBarViewItem (
    val showLeft: Boolean,
    val leftLabel: String,
    val leftValue: String,

    val showMiddle: Boolean,
    val middleLabel: String,
    val middleValue: String,

    val showRight: Boolean,
    val rightLabel: String,
    val rightValue: String,
) : Serializable
