/*
 * Sets a Material button's text from its styled XML attributes when it is created.
 */
package com.ralletix.ui.widget

import android.content.Context
import android.util.AttributeSet
import unnamed.StyleableAttrs
import unnamed.buttonAttrs
import unnamed.getStyledText

class MaterialButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : com.google.android.material.button.MaterialButton(context, attrs, 0) {

    init {
        val a = context.obtainStyledAttributes(attrs, StyleableAttrs.buttonAttrs)
        text = getStyledText(a, 21)
        // The TypedArray must be recycled once read, so the text is taken from it before this
        // call.
        a.recycle()
    }
}
