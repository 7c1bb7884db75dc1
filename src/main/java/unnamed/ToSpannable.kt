package unnamed

import android.text.Spanned
import androidx.core.text.HtmlCompat

/** Parses [html] with the given HtmlCompat flags; [trim] drops trailing white space. */
fun toSpannable(flags: Int, html: String, trim: Boolean): CharSequence {
    val spanned: Spanned = HtmlCompat.fromHtml(html, flags)
    return if (trim) spanned.trimEnd() else spanned
}
