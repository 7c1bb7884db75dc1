package unnamed

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ClickableSpan

/** This text with [span] over all of it. */
fun String.clickableText(span: ClickableSpan): SpannableString =
    SpannableString(this).apply { setSpan(span, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
