package unnamed

import android.text.SpannableString
import android.text.style.ClickableSpan
import android.view.View

/** This text as one link that runs [onClick] when tapped (the text view needs [linkify]). */
fun String.link(onClick: () -> Unit): SpannableString = clickableText(object : ClickableSpan() {
    override fun onClick(widget: View) = onClick()
})
