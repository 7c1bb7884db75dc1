/*
 * Compound view that inflates title_subtitle_view into itself and fills its title, subtitle and
 * left icon once, from the XML attributes of the TitleSubtitleView styleable.
 */
package com.ralletix.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.ralletix.spareroomuk.R

import unnamed.Styleables
import unnamed.TitleSubtitleViewBinding

public class TitleSubtitleView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0) {

    val binding: TitleSubtitleViewBinding =
        TitleSubtitleViewBinding.bind(LayoutInflater.from(context).inflate(R.layout.title_subtitle_view, this))

    init {
        // attribute indexes: 0 = left icon, 1 = subtitle, 2 = title
        context.obtainStyledAttributes(attrs, Styleables.TitleSubtitleView).apply {
            binding.txtTitle.text = getString(2)
            binding.txtSubtitle.text = getString(1)
            // When the icon attribute is absent, getResourceId returns the default 0, which is
            // passed on as is.
            binding.imgLeftIcon.setImageResource(getResourceId(0, 0))
            // recycle hands the typed array back and must come after every read.
            recycle()
        }
    }
}
