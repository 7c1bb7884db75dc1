/*
 * Inflates summary_view_content into this ConstraintLayout and exposes the inflated children
 * through binding; the view has no state or behaviour of its own.
 */
package com.ralletix.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.ralletix.spareroomuk.R
import com.ralletix.spareroomuk.databinding.SummaryViewBinding

class SummaryView @JvmOverloads constructor(
	context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

	val binding: SummaryViewBinding

	init {
		inflate(context, R.layout.summary_view_content, this)
		binding = SummaryViewBinding.bind(this)
	}
}
