package unnamed

import android.content.res.TypedArray

/** The text at [index] of the styled attributes, with its styling kept. */
fun getStyledText(attributes: TypedArray, index: Int): CharSequence? = attributes.getText(index)
