/*
 * A constraint layout that inflates a title row with a title and a subtitle text view, then fills
 * each one from a styled attribute at construction. Each child is looked up after inflation, and a
 * missing one stops construction with an exception that names the resource. A null or blank
 * attribute hides its view with gone, so it takes no space. Otherwise the text is set and the view
 * is made visible.
 */
package com.ralletix.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.ralletix.spareroomuk.R
import unnamed.StringUtils3
import unnamed.StyleableAttrs
import unnamed.TitleViewBinding
import unnamed.ViewLookup
import unnamed.ViewUtils2

class TitleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, 0) {

    init {
        // Inflating into this view attaches the layout's children here, which the two lookups
        // below depend on.
        LayoutInflater.from(context).inflate(R.layout.title_view, this)

        val txtSubtitle = ViewLookup.findChildViewById(this, R.id.txtSubtitle) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.txtSubtitle)
            )
        val txtTitle = ViewLookup.findChildViewById(this, R.id.txtTitle) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.txtTitle)
            )
        TitleViewBinding(this, txtSubtitle, txtTitle, 3)

        val styledAttributes =
            context.obtainStyledAttributes(attrs, StyleableAttrs.titleView)

        // Attribute index 1 feeds the title, and index 0 feeds the subtitle further down.
        ViewUtils2.readString(this, styledAttributes, 1).let {

            if (it != null && !StringUtils3.isBlank(it)) {
                txtTitle.text = it
                ViewUtils2.visible(txtTitle)
            } else {
                ViewUtils2.gone(txtTitle)
            }
        }

        ViewUtils2.readString(this, styledAttributes, 0).let {

            if (it != null && !StringUtils3.isBlank(it)) {
                txtSubtitle.text = it
                ViewUtils2.visible(txtSubtitle)
            } else {
                ViewUtils2.gone(txtSubtitle)
            }
        }

        // The array is recycled only after both reads, since each read needs it.
        styledAttributes.recycle()
    }
}
