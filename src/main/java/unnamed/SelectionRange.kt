/*
 * Text-field value made of AnnotatedText, a packed selection and an optional composition span.
 * Both ranges are clamped into the text at construction, so every instance holds offsets from 0 to
 * the text length. Equality compares the selection with TextSpan.areEqual, then the composition,
 * then the text, and hashCode is built from the same three. The companion copies rebuild through
 * the primary constructor, so a copy with shorter text is clamped again.
 */
package unnamed

internal class SelectionRange(text:AnnotatedText, selection:Long, composition:TextSpan?) {
    val text:AnnotatedText
    val selection:Long
    val composition:TextSpan?

    constructor(
        text:String = "",
        selection:Long = TextSpan.ZERO,
    ):this(AnnotatedText(text), selection, null)

    override fun equals(other:Any?):Boolean {
        if (this === other) return true
        // Any object that is not a SelectionRange, including null, compares unequal.
        val that = other as?SelectionRange?:return false
        return (((TextSpan.areEqual(selection, that.selection) && this.composition == that.composition) && this.text == that.text))
    }

    override fun hashCode():Int {
        // Helpers.hashLong folds the selection into 31 times the text hash; the composition's
        // packed value is then added, and a null composition adds 0.
        val result = Helpers.hashLong(selection, this.text.hashCode() * 31, 31)
        return result + (composition?.let { it.value.hashCode() } ?: 0)
    }

    override fun toString():String =
        "TextFieldValue(text='$text', selection=${TextSpan.toString(selection)}, composition=$composition)"

    companion object {

        /**
         * Creates a copy of the given [SelectionRange] with the given [text], keeping its composition.
         *
         * The selection offsets are constrained to the new text's length; their location within the
         * text is not preserved.
         */
        @JvmStatic
        fun copyWithText(value:SelectionRange,text:String, selection:Long = value.selection):SelectionRange =
            SelectionRange(AnnotatedText(text), selection, value.composition)

        /**
         * Creates a copy of the [SelectionRange] replacing the text, selection and composition.
         */
        @JvmStatic
        fun copy(value:SelectionRange,text:AnnotatedText = value.text, selection:Long = value.selection, composition:TextSpan? = value.composition) =
            SelectionRange(text, selection, composition)
    }

    init {
        this.text = text
        val length = text.level.length
        // Start is in the high 32 bits and end in the low 32 bits.
        val start = (selection shr 32).toInt()
        val coerceIn = start.coerceIn(0, length)
        val end = (selection and 0xffffffffL).toInt()
        val coerceIn2 = end.coerceIn(0, length)
        // Example: for text of length 5, a selection of (2, 9) becomes (2, 5), while (1, 3) keeps
        // its packed value; start is not reordered against end.
        this.selection = if (coerceIn != start || coerceIn2 != end) DrawableUtils.textRange(coerceIn, coerceIn2) else selection
        // A null composition stays null; otherwise it is clamped in the same way as the selection.
        this.composition = composition?.run {
            val i = this.value
            val textLength = text.level.length
            val compositionStart = (i shr 32).toInt()
            val coercedStart = compositionStart.coerceIn(0, textLength)
            val compositionEnd = (i and 0xffffffffL).toInt()
            val coercedEnd = compositionEnd.coerceIn(0, textLength)
            // The span is rebuilt only when an end was clamped, and otherwise reuses the original
            // packed value.
            TextSpan(if (coercedStart != compositionStart || coercedEnd != compositionEnd) DrawableUtils.textRange(coercedStart, coercedEnd) else i)
        }
    }
}
