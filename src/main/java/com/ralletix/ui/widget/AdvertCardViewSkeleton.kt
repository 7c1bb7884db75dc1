/*
 * A placeholder card shown in place of AdvertCardView. It inflates its layout, gives itself and
 * imgForeground the same grey rounded background, and clips its children to that rounded outline.
 */
package com.ralletix.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.ralletix.spareroomuk.R

import unnamed.AdvertCardViewSkeletonBinding as SkeletonViews

class AdvertCardViewSkeleton(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    val binding: SkeletonViews

    init {
        binding = SkeletonViews.inflate(LayoutInflater.from(context), this)

        setBackgroundResource(R.drawable.rounded_corner_grey_big)
        with(binding.imgForeground) {
            this.setBackgroundResource(R.drawable.rounded_corner_grey_big)
        }
        this.clipToOutline = true
    }
}
