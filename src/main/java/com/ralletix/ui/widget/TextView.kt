/*
 * A text view whose initial text comes from a styled attribute at construction, and whose text can
 * later be set from a string resource with format arguments.
 */
package com.ralletix.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import unnamed.StyleableAttrs
import unnamed.ViewUtils2

class TextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs, 0) {

    init {
        val styledAttributes =
            context.obtainStyledAttributes(attrs, StyleableAttrs.textView)

        // Attribute index 0 of the text view's styleable set is read through the helper, and its
        // result becomes the text.
        text = ViewUtils2.readString(this, styledAttributes, 0)

        // Recycling returns the typed array once the read is done, so it must not be used
        // afterwards.
        styledAttributes.recycle()
    }

    /**
     * The format arguments are spread into the helper, which builds the text from the resource id.
     */
    fun formatText(@StringRes resource: Int, vararg formatArgs: Any?) {
        text = ViewUtils2.formatString(this, resource, *formatArgs)
    }
}
