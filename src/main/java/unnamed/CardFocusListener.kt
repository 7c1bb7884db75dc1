/*
 * Reacts to focus changes on a card entry widget, with the constructor's mode choosing the
 * behaviour; in mode 2 it calls one widget method on gaining focus and another on losing it.
 */
package unnamed

import android.view.View
import com.stripe.android.view.CardMultilineWidget

class CardFocusListener(
    @JvmField val widget: CardMultilineWidget,
    @JvmField val mode: Int
) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when (mode) {
            0 -> {
                if (hasFocus) {
                    // no action for this field
                }
            }
            1 -> {
                if (hasFocus) {
                    // no action for this field
                }
            }
            2 -> {
                if (hasFocus) {
                    val nopeCall = widget.z0
                    // On gaining focus, b is called only while the widget's z0 flag is false.
                    if (!nopeCall) {
                        widget.b()
                    }
                } else {
                    widget.c()
                }
            }
            else -> {
                widget.d
            }
        }
    }
}
