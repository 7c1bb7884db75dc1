/*
 * A footer whose text is read once, during inflation, from the first attribute of the FooterView
 * styleable.
 */
package com.ralletix.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.ralletix.spareroomuk.R
import unnamed.FooterViewBinding

class FooterView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    private val binding: FooterViewBinding

    init {
        val inflater = LayoutInflater.from(context)
        binding = FooterViewBinding.inflate(inflater, this)

        val ta = context.obtainStyledAttributes(attrs, R.styleable.FooterView)
        // getString returns null when the attribute is absent, which leaves the text empty.
        binding.txtFooter.text = ta.getString(0)
        ta.recycle()
    }
}
