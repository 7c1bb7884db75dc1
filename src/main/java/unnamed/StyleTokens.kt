package unnamed

import com.ralletix.spareroomuk.R

/** A named style value of the app; [value] is what a screen draws with. */
open class StyleToken<T>(val value: T)

/** The icon error messages are shown with. */
object ErrorIcons : StyleToken<Int>(R.drawable.ic_error)

/** The colour of error message text. */
object ErrorTextColors : StyleToken<Int>(R.color.torch_red_to_sunset_orange)

object StyleTokens {
    fun <T> resolve(token: StyleToken<T>): T = token.value
}
