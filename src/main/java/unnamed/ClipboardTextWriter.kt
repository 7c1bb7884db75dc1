/*
 * Copies annotated text to the system clipboard as a plain-text clip. With no spans the bare text
 * is copied. Otherwise each span's style is written into a Parcel as one-byte tags from 1 to 12,
 * each followed by its value, and only fields that are set are written. The parcel bytes are
 * Base64-encoded and attached over the span's range as an Annotation keyed
 * "androidx.compose.text.SpanStyle".
 */
package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Parcel
import android.text.Annotation
import android.text.SpannableString
import android.text.Spanned
import android.util.Base64

class ClipboardTextWriter(context: Context) : TextClipboard {
    val clipboardManager =
        context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    fun setAnnotatedText(am: AnnotatedText) {
        val spans = am.spans
        // A null or empty span list skips all encoding, and the clip holds the unchanged text.
        val spanned = if (spans.isNullOrEmpty()) {
            am.text
        } else {
            SpannableString(am.text).apply {
                // One SpanCodec is reused for every span; only its target parcel is replaced for
                // each span.
                val w = SpanCodec(11, false)
                w.target = Parcel.obtain()
                spans.forEach {
                    val style = it.item
                    // Each span style is encoded into a fresh parcel
                    (w.target as Parcel).recycle()
                    // The previous parcel is recycled first, and the newly obtained one starts
                    // empty, so each annotation carries only its own span's fields.
                    w.target = Parcel.obtain()

                    val color = style.textForeground.color()
                    if (color != ColorValue.Unspecified) {
                        w.writeByte(1)
                        (w.target as Parcel).writeLong(color.value)
                    }
                    val fontSize = style.fontSize
                    if (fontSize != TextUnitValue.Unspecified) {
                        w.writeByte(2)
                        w.writeTextUnit(fontSize)
                    }
                    style.fontWeight?.let { fontWeight ->
                        w.writeByte(3)
                        (w.target as Parcel).writeInt(fontWeight.weight)
                    }
                    style.fontStyle?.let { fontStyle ->
                        w.writeByte(4)
                        val value = fontStyle.value
                        // Only a value of exactly 1 is written as 1; 0 and every other value
                        // become 0, e.g. 2 -> 0.
                        w.writeByte((if (value == 0 || value != 1) 0 else 1).toByte())
                    }
                    style.fontSynthesis?.let { fontSynthesis ->
                        w.writeByte(5)
                        // Values 0 to 3 pass through unchanged and any other value is written as
                        // 0, e.g. 5 -> 0.
                        val synthesis = when (fontSynthesis.value) {
                            0 -> 0
                            1 -> 1
                            2 -> 2
                            3 -> 3
                            else -> 0
                        }
                        w.writeByte(synthesis.toByte())
                    }
                    style.fontFeatureSettings?.let { settings ->
                        w.writeByte(6)
                        (w.target as Parcel).writeString(settings)
                    }
                    val letterSpacing = style.letterSpacing
                    if (letterSpacing != TextUnitValue.Unspecified) {
                        w.writeByte(7)
                        w.writeTextUnit(letterSpacing)
                    }
                    style.baselineShift?.let { baselineShift ->
                        w.writeByte(8)
                        w.writeFloat(baselineShift.multiplier)
                    }
                    style.geometricTransform?.let { transform ->
                        w.writeByte(9)
                        w.writeFloat(transform.scaleX)
                        w.writeFloat(transform.skewX)
                    }
                    val background = style.background
                    if (background != ColorValue.Unspecified) {
                        w.writeByte(10)
                        (w.target as Parcel).writeLong(background.value)
                    }
                    style.textDecoration?.let { decoration ->
                        w.writeByte(11)
                        (w.target as Parcel).writeInt(decoration.mask)
                    }
                    style.shadow?.let { shadow ->
                        w.writeByte(12)
                        (w.target as Parcel).writeLong(shadow.color.value)
                        // Shadow is the widest entry: after tag 12 come a long color, then offset
                        // x, offset y and blur radius.
                        w.writeFloat(shadow.offset.x)
                        w.writeFloat(shadow.offset.y)
                        w.writeFloat(shadow.blurRadius)
                    }

                    // Base64.DEFAULT wraps long output with line breaks and ends it with a
                    // newline, so the annotation value may span several lines.
                    val convertedString =
                        Base64.encodeToString((w.target as Parcel).marshall(), Base64.DEFAULT)
                    // SPAN_EXCLUSIVE_EXCLUSIVE keeps the annotation from extending over text later
                    // inserted at its start or end.
                    setSpan(
                        Annotation("androidx.compose.text.SpanStyle", convertedString),
                        it.start,
                        it.end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
        // The SpannableString is stored as the clip item's text, so the annotations go with it;
        // "plain text" is only the clip label.
        ClipData.newPlainText("plain text", spanned)
            .let(clipboardManager::setPrimaryClip)
    }
}
