package unnamed

import com.ralletix.spareroomuk.R

/** A body text in the given colour and weight, padded on both sides by [paddingHorizontal] and above and below by [paddingVertical]. */
fun TextItem.Companion.styledText(
    text: String? = null,
    annotatedText: AnnotatedText? = null,
    textColor: Int = R.color.mineshaft_to_alice_blue,
    fontWeight: Int = 400,
    paddingHorizontal: Float = 0f,
    paddingVertical: Float = 0f,
): TextItem = paragraph(text, textColor, fontWeight, paddingStart = paddingHorizontal, paddingEnd = paddingHorizontal, annotated = annotatedText)
    .copy(top = paddingVertical, bottom = paddingVertical)

/** A medium-weight body text, as the check rows of the verified-user card show it. */
fun TextItem.Companion.buildWeightedText(text: String?): TextItem = paragraph(text, fontWeight = 500)
