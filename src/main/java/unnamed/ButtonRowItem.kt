package unnamed

/** A row of buttons; the first button takes [weight] of the row's free width. */
data class ButtonRowItem(val buttons: List<Any>, val weight: Float)

object ButtonRowDefaults {
    const val weight: Float = 1f
}
