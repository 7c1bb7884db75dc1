package com.ralletix.model.business

import android.graphics.drawable.Drawable

/**
 * An entity representing the color item.
 */
sealed class ColorItem(val id: String) {

    data class Color(
        val color: String,
        val selected: Boolean
    ) : ColorItem(color) {
        /**
         * Outside the constructor, so it is ignored by equality and copy.
         */
        var background: Drawable? = null
    }
}
