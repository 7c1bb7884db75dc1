/*
 * Holds a min text input and a max text input, with a highlight bar that is visible while either
 * input has text. Text watchers are attached to the inputs only while the view is in a window. The
 * view keeps an optional Callback that takes a pair of nullable min and max values, set directly
 * or through setOnValuesChangeListener.
 */
package com.ralletix.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.ralletix.spareroomuk.R
import com.ralletix.spareroomuk.databinding.MinMaxViewBinding
import unnamed.MinMaxTextWatcher
import unnamed.hide as invisible
import unnamed.show

class MinMaxView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

	private val minWatcher = MinMaxTextWatcher(this, 1)
	private val maxWatcher = MinMaxTextWatcher(this, 0)

	val binding: MinMaxViewBinding
	var callback: Callback? = null

	init {
		inflate(context, R.layout.min_max_view_content, this)
		binding = MinMaxViewBinding.bind(this)
	}

	fun updateHighlight() {
		binding.apply {
			val currentlyVisible = rangeHighlightBar.isVisible
			val shouldBeVisible = !txtMinInput.text.isNullOrBlank() || !txtMaxInput.text.isNullOrBlank()

			// The bar changes only when its state differs; for example, typing into an input that
			// already has text leaves the bar alone.
			if (shouldBeVisible != currentlyVisible) {
				if (shouldBeVisible) rangeHighlightBar.show() else rangeHighlightBar.invisible()
			}
		}
	}

	override fun onAttachedToWindow() {
		super.onAttachedToWindow()
		// Added here and removed on detach, so repeated attach cycles never stack duplicate
		// watchers on the inputs.
		binding.txtMinInput.addTextChangedListener(minWatcher)
		binding.txtMaxInput.addTextChangedListener(maxWatcher)
	}

	override fun onDetachedFromWindow() {
		super.onDetachedFromWindow()
		binding.txtMinInput.removeTextChangedListener(minWatcher)
		binding.txtMaxInput.removeTextChangedListener(maxWatcher)
	}

	fun setOnValuesChangeListener(listener: Callback) {
		callback = listener
	}

	fun interface Callback {
		fun onValuesChanged(values: Pair<Int?, Int?>)
	}
}
