package com.ralletix.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.ralletix.spareroomuk.R
import unnamed.ValueViewBinding
import unnamed.ViewExtensions

/**
 * A widget displaying a label and a value in two TextViews,
 * with padding on a rounded grey background.
 *
 * Note when applied to a ConstraintLayout expect *NO* sizes or paddings to be applied - these are
 * all instead taken from this class.
 */
class ValueView(context: Context, attributeSet: AttributeSet?) : ConstraintLayout(context, attributeSet, 0){

    private val binding = ValueViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Padding and background are set here, so values given in the layout XML are overwritten.
        val standardMargin = ViewExtensions.getDimension(this, R.dimen.margin).toInt()
        setPadding(standardMargin, standardMargin, standardMargin, standardMargin)
        setBackgroundResource(R.drawable.rounded_corner_grey_filled)

        // Index 0 is read as the label and index 1 as the value, following the order in
        // R.styleable.ValueView.
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.ValueView)
        binding.txtLabel.text = typedArray.getString(0)
        binding.txtValue.text = typedArray.getString(1)
        typedArray.recycle()
    }
}
