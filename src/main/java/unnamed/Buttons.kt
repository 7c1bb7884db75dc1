package unnamed

import java.io.Serializable

/** A button of a built screen: its [text], its [style], whether it can be pressed, and what a press sends. */
class ButtonModel(val text: String, val style: Int, val enabled: Boolean, val onClick: Any?) : Serializable

object Buttons {
    const val PRIMARY = 0
    const val SECONDARY = 1
    const val FILLED = 2

    fun primary(text: String, onClick: Any?) = ButtonModel(text, PRIMARY, true, onClick)

    fun secondary(text: String, onClick: Any?) = ButtonModel(text, SECONDARY, true, onClick)

    fun filled(text: String, enabled: Boolean, onClick: Any?) = ButtonModel(text, FILLED, enabled, onClick)
}
