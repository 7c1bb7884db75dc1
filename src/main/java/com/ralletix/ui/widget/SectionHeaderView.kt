/*
 * A header block with an optional super header, sub header and paragraph, each hidden when its
 * text is null or blank. init reads the styleable attributes by index and passes them through the
 * same public setters used at runtime, falling back to dimension resources. The padding and
 * text-size setters take null to restore those same fallbacks.
 */
package com.ralletix.ui.widget

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updatePadding
import com.ralletix.spareroomuk.R
import unnamed.SectionHeaderViewBinding
import unnamed.color as getColor
import unnamed.getDimensionPx
import unnamed.gone
import unnamed.show

class SectionHeaderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    private val binding: SectionHeaderViewBinding

    init {
        val inflater = LayoutInflater.from(context)
        binding = SectionHeaderViewBinding.inflate(inflater, this)

        val ta = context.obtainStyledAttributes(attrs, R.styleable.SectionHeaderView)
        setSubHeader(ta.getString(3))
        binding.txtSubHeader.setTextColor(
            ta.getColor(
                4, getColor(R.color.grey_2)
            )
        )
        // The margin is applied as the super header's top padding, and only when the label is not
        // blank.
        setSuperHeader(
            ta.getString(6),
            ta.getDimensionPixelSize(
                8, getDimensionPx(R.dimen.margin_medium)
            )
        )
        setSuperHeaderTextSize(
            getDimensionOrDefault(ta, 7, R.dimen.text_size_bigger)
        )
        // setLineSpacing adds the pixel amount to each line and keeps the multiplier at 1, so only
        // the extra space changes.
        binding.txtSuperHeader.setLineSpacing(
            getDimensionOrDefault(ta, 5, R.dimen.line_spacing_extra_5sp)
                .toFloat(),
            1F
        )
        setParagraph(ta.getString(1))
        binding.txtParagraph.setLineSpacing(
            getDimensionOrDefault(ta, 0, R.dimen.line_spacing_extra_7sp)
                .toFloat(),
            1F
        )
        setParagraphPadding(
            getDimensionOrDefault(ta, 2, R.dimen.margin_very_small)
        )
        ta.recycle()
    }

    /**
     * The fallback resource is resolved to pixels on every call, even when the attribute is
     * present.
     */
    private fun getDimensionOrDefault(attrs: TypedArray, key: Int, default: Int): Int =
        attrs.getDimensionPixelSize(key, getDimensionPx(default))

    /**
     * A blank label only hides the view and leaves its padding as it was. A null margin sets the
     * top padding to margin_medium.
     */
    fun setSuperHeader(label: String?, margin: Int? = null) {
        if (label.isNullOrBlank()) {
            binding.txtSuperHeader.gone()
        } else {
            binding.txtSuperHeader.updatePadding(
                top = margin ?: getDimensionPx(R.dimen.margin_medium)
            )
            binding.txtSuperHeader.text = label
            binding.txtSuperHeader.show()
        }
    }

    /**
     * The size is in pixels, and null falls back to text_size_bigger.
     */
    fun setSuperHeaderTextSize(size: Int?) {
        val textSize = size ?: getDimensionPx(R.dimen.text_size_bigger)
        binding.txtSuperHeader.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
    }

    fun setSubHeader(label: String?) {
        if (label.isNullOrBlank()) {
            binding.txtSubHeader.gone()
        } else {
            binding.txtSubHeader.text = label
            binding.txtSubHeader.show()
        }
    }

    fun setParagraph(label: String?) {
        if (label.isNullOrBlank()) {
            binding.txtParagraph.gone()
        } else {
            binding.txtParagraph.text = label
            binding.txtParagraph.show()
        }
    }

    /**
     * Only the top padding changes; the other sides keep their values.
     */
    fun setParagraphPadding(padding: Int?) {
        binding.txtParagraph.updatePadding(
            top = padding ?: getDimensionPx(R.dimen.margin_very_small)
        )
    }
}
