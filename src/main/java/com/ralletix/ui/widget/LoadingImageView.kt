/*
 * Inflates the loading_image_view layout into this ConstraintLayout and binds to the inflated
 * children. Callers reach the children through binding, since the view adds no behaviour of its
 * own.
 */
package com.ralletix.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.ralletix.spareroomuk.R
import com.ralletix.spareroomuk.databinding.LoadingImageViewBinding

class LoadingImageView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyle: Int = DEFAULT_STYLE
) : ConstraintLayout(context, attrs, defStyle) {

	val binding: LoadingImageViewBinding

	init {
		inflate(context, R.layout.loading_image_view, this)
		binding = LoadingImageViewBinding.bind(this)
	}

	companion object {
		const val DEFAULT_STYLE = 0
	}
}
