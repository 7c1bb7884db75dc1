package unnamed

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan

/** Marks the typed query inside suggestion texts. */
open class TextHighlighter {

    /** [text] with each occurrence of [query] (any case) in bold. */
    open fun highlight(text: String, query: String): CharSequence {
        val result = SpannableString(text)
        if (query.isEmpty()) return result
        var start = text.indexOf(query, ignoreCase = true)
        while (start >= 0) {
            val end = start + query.length
            result.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            start = text.indexOf(query, end, ignoreCase = true)
        }
        return result
    }
}
