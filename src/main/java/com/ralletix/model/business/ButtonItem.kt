/*
 * Describes a button's label, icon, colors and optional key; shape and progress state are set
 * after construction.
 */
package com.ralletix.model.business

import com.google.android.material.shape.ShapeAppearanceModel
import java.io.Serializable

data class ButtonItem(
    val text: String,
    val icon: Int,
    val iconColor: Int,
    val textColor: Int,
    val rippleColor: Int,
    val key: unnamed.ItemKey? = null
) : Serializable {
    /**
     * Reading this before it is assigned throws, and as a body property it is left out of equals
     * and copy.
     */
    lateinit var shapeAppearance: ShapeAppearanceModel

    var showProgress: Boolean = false
}
