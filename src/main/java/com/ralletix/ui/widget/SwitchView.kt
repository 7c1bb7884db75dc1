/*
 * A row with a title, a subtitle and a switch, all set during inflation from the SwitchView
 * styleable. The title comes from index 2, the subtitle from index 1, and the initial checked
 * state from index 0, which defaults to false.
 */
package com.ralletix.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.ralletix.spareroomuk.R
import unnamed.SwitchViewBinding

class SwitchView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    private val binding: SwitchViewBinding

    init {
        val inflater = LayoutInflater.from(context)
        binding = SwitchViewBinding.inflate(inflater, this)

        val ta = context.obtainStyledAttributes(attrs, R.styleable.SwitchView)
        val title = ta.getString(2)
        binding.txtTitle.text = title
        val subtitle = ta.getString(1)
        binding.txtSubtitle.text = subtitle
        val checked = ta.getBoolean(0, false)
        binding.switchOption.isChecked = checked
        ta.recycle()
    }

    /**
     * A click on this view also toggles the switch before it is passed on to the given listener.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        super.setOnClickListener {
            // The switch's performClick toggles it before the outer listener runs, so that
            // listener already sees the new state. The row toggles even when the listener passed
            // in is null.
            binding.switchOption.performClick()
            listener?.onClick(it)
        }
    }
}
