/*
 * An error panel with an image, a title, a message and an action button. Each setter that takes a
 * resource id looks up the string and passes it to the matching setter that takes text.
 */
package com.ralletix.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.ralletix.spareroomuk.R
import unnamed.ErrorViewBinding
import unnamed.gone
import unnamed.show

class ErrorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    private val binding: ErrorViewBinding

    init {
        val inflater = LayoutInflater.from(context)
        binding = ErrorViewBinding.inflate(inflater, this)
    }

    /**
     * The label comes from the string resource, and the button gets a null tag.
     */
    fun setButton(onClickListener: OnClickListener, @StringRes action: Int) {
        val label = context.getString(action)
        showButton(onClickListener, label, null)
    }

    /**
     * The tag is stored under R.id.item_tag, so the listener can read it back from the clicked
     * view. Showing this button always hides the secondary one.
     */
    fun showButton(onClickListener: OnClickListener, action: String, tag: Any?) {
        binding.txtErrorButton.text = action
        binding.txtErrorButton.setTag(R.id.item_tag, tag)
        binding.txtErrorButton.setOnClickListener(onClickListener)
        binding.txtErrorButton.show()
        binding.txtErrorButtonSecondary.gone()
    }

    fun setImage(@DrawableRes image: Int) = binding.imgError.setImageResource(image)

    fun setMessageResource(@StringRes message: Int) {
        val errorMessage = context.getString(message)
        setMessage(errorMessage)
    }

    fun setMessage(message: CharSequence) {
        binding.txtErrorMessage.text = message
    }

    fun setTitleResource(@StringRes title: Int) {
        val errorMessage: String = context.getString(title)
        setTitle(errorMessage)
    }

    fun setTitle(title: String) {
        binding.txtErrorTitle.text = title
    }
}
