package unnamed

import androidx.annotation.StringRes

/** A text given by its string resource, resolved where it is shown. */
data class TextValue3(@StringRes val resId: Int) {
    companion object {
        fun fromRes(@StringRes resId: Int): TextValue3 = TextValue3(resId)
    }
}
